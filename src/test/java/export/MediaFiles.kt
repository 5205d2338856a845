/*
 * Once the provider is registered under the "media" authority, insert makes a numbered child URI
 * for each new item. It gives the item a temp file, records its display name and MIME type, and
 * tells Robolectric's shadow resolver to open that file whenever the app asks for the URI's output
 * stream. Tests then read the maps and call bytes to see what was written. Query, update and
 * delete do nothing.
 */
package export

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** The "media" provider for tests: each insert gets a temp file that the resolver writes into, read back by [bytes]. */
class MediaFiles : ContentProvider() {
    val files = mutableMapOf<Uri, File>()
    val names = mutableMapOf<Uri, String>()
    private val types = mutableMapOf<Uri, String>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The number comes from the map's size, so the first insert under uri gives uri/1 and the
        // second gives uri/2. Entries are never removed here, so numbers do not repeat.
        val item = Uri.withAppendedPath(uri, (files.size + 1).toString())
        files[item] = File.createTempFile("media", ".bin").apply { deleteOnExit() }
        // The !! makes an insert without ContentValues throw NullPointerException.
        names[item] = values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        types[item] = values.getAsString(MediaStore.MediaColumns.MIME_TYPE)
        val file = files.getValue(item)
        // Each openOutputStream on this URI gets a new FileOutputStream, and that stream truncates
        // the file.
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(item) { FileOutputStream(file) }
        return item
    }

    override fun getType(uri: Uri) = types[uri]

    fun bytes(uri: Uri) = files.getValue(uri).readBytes()

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
}

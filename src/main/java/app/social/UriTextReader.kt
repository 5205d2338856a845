/*
 * Reads the text behind a chosen content Uri into a state and then calls onLoaded. A null Uri does
 * nothing. uriState is set before reading, so it keeps the new Uri even if opening the stream
 * throws.
 */
package app.social

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.BufferedReader
import java.io.InputStreamReader

class UriTextReader(
    private val context: Context,
    private val contentState: MutableState<String>,
    private val onLoaded: () -> Unit,
    private val uriState: MutableState<Uri?>
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        uri?.let {
            uriState.value = it
            val stringBuilder = StringBuilder()
            // If the resolver returns no stream, content becomes empty and onLoaded still runs.
            // Each line gets a newline added, so CRLF endings become LF and the text always ends
            // with a newline.
            context.contentResolver.openInputStream(it)?.use { inputStream ->
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))

                bufferedReader.useLines { lines ->
                    lines.forEach { l: String ->
                        stringBuilder.append(l).append('\n')
                    }
                }
            }
            contentState.value = stringBuilder.toString()
            onLoaded()
        }
    }
}

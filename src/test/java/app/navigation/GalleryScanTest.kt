/*
 * Drives the home screen's gallery scan from start to finish under Robolectric. A small
 * composition wires GetContent to GalleryPickCallback and ScanResultAction2 over a two-route
 * NavHost, and GalleryPickAction starts the picker. The test then answers the picker with a PNG it
 * drew itself. The picked image is decoded and stored off the main thread, so the tests pump the
 * main looper until the scan-result route appears, then compare the new database row with the back
 * stack. startHome must run before pick, because the launcher and nav controller exist only after
 * the first composition, and rows already in the store are excluded by diffing ids taken before
 * the pick.
 */
package app.navigation

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.callback.HomeViewModel
import app.entity.CodeScannedEntity
import app.scanner.AppContainer
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * The home screen's gallery scan, joined as HomeScreen joins it: GetContent for images with
 * GalleryPickCallback, launched by the gallery card's GalleryPickAction, navigating with
 * ScanResultAction2 as the app's graph does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [GalleryScanTest.DeviceImages::class])
class GalleryScanTest {
    /**
     * InputImage.fromFilePath reads the picked file with MediaStore.Images.Media.getBitmap, which
     * Robolectric answers with a blank 100 x 100 bitmap; this decodes the file as a device does.
     */
    @Implements(MediaStore.Images.Media::class)
    class DeviceImages {
        companion object {
            @JvmStatic
            @Implementation
            fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap =
                resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    /**
     * All three are assigned in startHome, and navController and launcher are set from inside the
     * composition. Reading them before startHome's final idle has let that composition run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController
    private lateinit var launcher: ManagedActivityResultLauncher<String, Uri?>

    private fun startHome() {
        // setup() takes the activity through create, start and resume, so setContent attaches to a
        // live window and the activity's result registry is ready for the launcher.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            val scope = rememberCoroutineScope()
            val viewModel: HomeViewModel = viewModel()
            val gotoScanResult = ScanResultAction2(navController)
            // remember keeps one callback object for the life of the composition, so a
            // recomposition cannot hand the launcher a different handler between launch and
            // result.
            val galleryResultHandler = remember { GalleryPickCallback(activity, scope, viewModel, gotoScanResult) }
            // GetContent takes a MIME type string and yields the chosen Uri, or null when nothing
            // is picked, which is why the field is typed String to Uri?.
            launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), galleryResultHandler)
            // Both destinations draw nothing, because the tests inspect only the back stack, and
            // the {id} placeholder is what scanResultIds reads back.
            NavHost(navController, "HOME") {
                composable("HOME") {}
                composable("SCAN_RESULT/{id}") {}
            }
        }
        idle()
    }

    /** The user taps the gallery card and picks the image file. */
    private fun pick(image: File) {
        GalleryPickAction(launcher, 0).invoke()
        idle()
        // nextStartedActivityForResult consumes the pending request, so each pick reads and
        // answers only its own intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
        // Returning the request's own intent lets Robolectric route the result to the launcher
        // that asked. A file: Uri is enough because the shadowed getBitmap opens it with
        // openInputStream.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
    }

    /**
     * Native graphics mode on the class makes compress write a real PNG and BitmapFactory read it
     * back, so the drawn pixels survive the round trip.
     */
    private fun png(name: String, bitmap: Bitmap): File =
        File(activity.cacheDir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

    private fun qrImage(text: String): File {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Every true cell of the 300 by 300 matrix becomes a black pixel and every other cell a
        // white one, which takes 90,000 setPixel calls.
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // The fixed name means a second QR picture in the same test overwrites the first file in
        // the cache directory.
        return png("qr.png", bitmap)
    }

    private fun blankImage(): File =
        png("blank.png", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })

    /**
     * Takes one emission of the item flow, which is the current set of stored scans; it does not
     * wait for new ones.
     */
    private fun stored(): List<CodeScannedEntity> = runBlocking { AppContainer.lazyConfig.value.observeItems().first() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Decoding and the database run on their own threads: let the main looper run until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after 10 seconds of wall-clock time, sleeping 10 ms between looper drains so
        // background threads can post their results.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        // The condition is checked once more here, so one that became true during the last sleep
        // still passes.
        assertTrue("timed out", done())
    }

    /**
     * Each SCAN_RESULT entry's id argument arrives as a string and is turned back into the row id,
     * and an empty list means the route never opened.
     */
    private fun scanResultIds() = navController.currentBackStack.value
        .filter { it.destination.route == "SCAN_RESULT/{id}" }
        .map { it.arguments!!.getString("id")!!.toInt() }

    @Test
    fun aPickedQrImageIsStoredAndItsResultOpens() {
        startHome()
        // Ids already stored are set aside, because the store is reached through AppContainer and
        // is not rebuilt by this test.
        val before = stored().map { it.id }

        pick(qrImage("https://example.com/gallery"))
        waitFor { scanResultIds().isNotEmpty() }

        // single fails if the pick added no row or more than one.
        val scan = stored().single { it.id !in before }
        assertEquals(listOf(scan.id), scanResultIds())
        assertEquals("SCAN_RESULT/{id}", navController.currentDestination?.route)
        // The https text is expected to be typed URI, with the raw and parsed text both keeping
        // the URL unchanged.
        assertEquals("URI", scan.typeName)
        assertEquals("QR_CODE", scan.formatName)
        assertEquals("https://example.com/gallery", scan.rawText)
        assertEquals("https://example.com/gallery", scan.parsedText)
    }

    @Test
    fun anImageWithoutACodeStoresNothingAndStaysHome() {
        startHome()
        val before = stored().map { it.id }

        // Both images are decoded in turn; the second's result arrives after the first's.
        pick(blankImage())
        // There is no wait between the picks. Once the QR's route shows up, the blank image's
        // outcome has already arrived, so any row or route it made would break the single() and
        // list checks below.
        pick(qrImage("WIFI:S:Home;T:WPA;P:secret;;"))
        waitFor { scanResultIds().isNotEmpty() }

        val scan = stored().single { it.id !in before }
        assertEquals(listOf(scan.id), scanResultIds())
        // WIFI confirms that the one new row came from the QR picture and not from the blank one.
        assertEquals("WIFI", scan.typeName)
    }
}

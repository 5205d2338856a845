/*
 * Composes ScanHomeScreen in a NavHost holding the scan home, scan result and batch result
 * destinations, after ScanTestSetup.start prepares the app and its stores and the camera
 * permission is granted. Camera frames come from the image file set in
 * LifecycleCameraController.frameFile, a QR image written to the cache dir; advancing the main
 * looper's clock lets frames through. Tests check the route on navController and the rows that
 * were stored. tearDown clears the frame file and the stores, so the next test starts with no
 * frames and no scans.
 */
package app.callback

import android.Manifest
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.camera.core.TorchState
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.callback.ScanTestSetup.qrImage
import app.navigation.GalleryScanTest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.callback.ScanTestSetup.stored
import app.callback.ScanTestSetup.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The scan home with the camera stand-in: the camera sees a QR image, single mode stores the code
 * and opens its result, batch mode collects codes for the batch results screen, which saves them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, shadows = [GalleryScanTest.DeviceImages::class])
class ScanHomeScreenTest {
    /**
     * Native graphics mode lets the QR images be drawn and decoded as real bitmaps.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Assigned inside the composition, so it is usable only after startScanHome has composed.
     */
    private lateinit var navController: NavHostController
    private lateinit var activity: ComponentActivity
    /**
     * Posts work to the main looper; the batch result screen's back callback goes through it.
     */
    private val main = Handler(Looper.getMainLooper())

    @After
    fun tearDown() {
        // frameFile is static, so leaving it set would feed frames into the next test.
        LifecycleCameraController.frameFile = null
        ScanTestSetup.forgetTheStores()
    }

    private fun startScanHome(): Application {
        val app = ScanTestSetup.start()
        // The permission is granted before the activity and screen exist, so the screen finds it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, "SCAN_HOME") {
                composable("SCAN_HOME") {
                    // The callbacks are back, open the batch results, and open one result by the
                    // id the screen passes.
                    ScanHomeScreen(
                        { navController.popBackStack() },
                        { navController.navigate("BATCH_SCAN_RESULT") },
                        { navController.navigate("SCAN_RESULT/$it") }
                    )
                }
                // The result destination is empty; only its route and id argument are checked.
                composable("SCAN_RESULT/{id}") {}
                composable("BATCH_SCAN_RESULT") {
                    // The test rule's effect dispatcher resumes after saving on the database's
                    // thread (a device resumes on the main thread), so the pop is posted there.
                    BatchScanResultScreen({ main.post { navController.popBackStack() } }, { navController.navigate("SCAN_RESULT/$it") })
                }
            }
        }
        compose.waitForIdle()
        return app
    }

    /** The camera shows its next frames. */
    private fun cameraRuns(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Null until a destination is current; used as the condition the waits poll.
     */
    private fun route() = navController.currentBackStackEntry?.destination?.route

    @Test
    fun aCodeScannedInSingleModeIsStoredAndItsResultOpens() {
        val app = startScanHome()
        // The scan home starts in batch mode; its card switches to single scans.
        compose.onNodeWithText("Batch mode").performClick()
        compose.waitForIdle()

        LifecycleCameraController.frameFile = qrImage(app.cacheDir, "https://example.com/camera")
        // 600 ms of looper time lets the camera deliver frames, then waitFor polls until
        // navigation has happened.
        cameraRuns(600)
        waitFor { route() == "SCAN_RESULT/{id}" }

        // single() fails on zero or several rows, so the same code seen in many frames must be
        // stored only once.
        val scan = stored().single()
        assertEquals("https://example.com/camera", scan.rawText)
        assertEquals("URI", scan.typeName)
        assertEquals("QR_CODE", scan.formatName)
        // The id in the route is the stored row's id, as a string.
        assertEquals(scan.id.toString(), navController.currentBackStackEntry!!.arguments!!.getString("id"))
    }

    @Test
    fun aBatchOfTwoCodesIsListedAndSavedTogether() {
        val app = startScanHome()
        LifecycleCameraController.frameFile = qrImage(app.cacheDir, "first batch code")
        cameraRuns(600)
        // The label reads "1 codes", the exact wording the screen renders for one code.
        waitFor { compose.onAllNodesWithText("1 codes scanned: view them").fetchSemanticsNodes().isNotEmpty() }
        // After the 1.5 s pause the camera sees the second code.
        LifecycleCameraController.frameFile = qrImage(app.cacheDir, "second batch code")
        // 2000 ms covers the 1.5 s pause plus time for the new frame to be decoded.
        cameraRuns(2000)
        waitFor { compose.onAllNodesWithText("2 codes scanned: view them").fetchSemanticsNodes().isNotEmpty() }
        // Batch codes stay out of the store until they are saved.
        assertEquals(emptyList<Any>(), stored())

        // Cleared so no further frames add codes while the batch results screen opens.
        LifecycleCameraController.frameFile = null
        compose.onNodeWithText("2 codes scanned: view them").performClick()
        waitFor { route() == "BATCH_SCAN_RESULT" }
        compose.waitForIdle()
        compose.onNodeWithText("2 results").assertExists()
        assertEquals(2, compose.onAllNodesWithText("QR_CODE").fetchSemanticsNodes().size)

        compose.onNodeWithText("Save").performClick()
        // After the first Save, the last node with that text is pressed, so the test relies on the
        // confirming Save coming after the screen's own in the semantics tree.
        compose.onAllNodesWithText("Save").onLast().performClick()
        waitFor { stored().size == 2 }
        assertEquals(setOf("first batch code", "second batch code"), stored().map { it.rawText }.toSet())
        // Saving ends with the back callback posted to the main looper, which pops back to scan
        // home.
        waitFor { route() == "SCAN_HOME" }
    }

    @Test
    fun aPictureFromTheGalleryCardIsStoredAndItsResultOpens() {
        val app = startScanHome()
        compose.onNodeWithText("Gallery").performClick()
        compose.waitForIdle()
        // The Gallery card starts a GET_CONTENT request for a result; Robolectric records it
        // instead of opening a picker.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The result is replayed with a file URI to a freshly written QR image, as a picker would
        // return.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(qrImage(app.cacheDir, "from the gallery"))))
        waitFor { route() == "SCAN_RESULT/{id}" }

        val scan = stored().single()
        assertEquals("from the gallery", scan.rawText)
        assertEquals(scan.id.toString(), navController.currentBackStackEntry!!.arguments!!.getString("id"))
    }

    @Test
    fun theFlashlightCardTurnsTheTorchOnAndOff() {
        startScanHome()
        // The controller is taken from the PreviewView in the tree, so the torch state read is the
        // one the screen drives.
        val camera = previewOf(activity.window.decorView)!!.controller!!
        assertEquals(TorchState.OFF, camera.torchState.value)
        compose.onNodeWithText("Flashlight").performClick()
        compose.waitForIdle()
        assertEquals(TorchState.ON, camera.torchState.value)
        compose.onNodeWithText("Flashlight").performClick()
        compose.waitForIdle()
        assertEquals(TorchState.OFF, camera.torchState.value)
    }

    /**
     * A depth-first search that returns the first PreviewView found, or null when there is none.
     */
    private fun previewOf(view: View): PreviewView? = when (view) {
        is PreviewView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { previewOf(view.getChildAt(it)) }
        else -> null
    }
}

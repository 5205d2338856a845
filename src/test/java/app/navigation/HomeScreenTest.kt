/*
 * Checks the home screen inside the app's real navigation graph and, in one case, in a hand-built
 * graph that has only a Settings route. setUp fills the holders the screens read, swaps in an
 * in-memory Room database and activates fixed Remote Config values before the activity is built,
 * so every test starts with interstitials off and a dialog on exit. Each test then sets content on
 * that plain ComponentActivity, which the empty compose rule finds and drives by text and content
 * description.
 */
package app.navigation

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.ads.AdsApplication
import app.drawing.AppHolder
import androidx.room.Room
import app.scanner.AppContainer
import app.scanner.UriHelper
import app.callback.ScanTestSetup
import app.entity.CodeScannedEntity
import kotlinx.coroutines.runBlocking
import com.evrovex.codescanner.data.room.AppDatabase
import com.evrovex.codescanner.R
import com.evrovex.codescanner.activity.NavHostContent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.AppTheme

/**
 * The home screen in the main graph: its menu, a card's way to its route, and the exit button's
 * confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreenTest {
    /**
     * An empty rule starts no activity of its own; it works on whatever content the test puts into
     * the Robolectric-built activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    @Before
    fun setUp() {
        // The ads, drawing and URI helpers each keep their own application or analytics reference,
        // so all of them are filled before any screen can read them.
        val app = ApplicationProvider.getApplicationContext<Application>()
        AdsApplication.application = app
        AdsApplication.limitAdPackageName = app.packageName
        AdsApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        AppHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        UriHelper.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        // allowMainThreadQueries stops Room from throwing when the screens or the test touch the
        // database on the main thread. A new in-memory store is built for every test, so each test
        // starts with an empty one.
        AppContainer.database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        FirebaseRemoteConfig.init(app)
        // The XML defaults go in first and the fetched values on top. SHOW_INTERSTITIAL_AD off
        // makes the ad gate run card actions at once, and APP_EXIT_STYLE DIALOG gives the Yes/No
        // confirmation that the first test answers.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        FirebaseRemoteConfig.setFetchedValuesForTest(mapOf("SHOW_INTERSTITIAL_AD" to "false", "APP_EXIT_STYLE" to "DIALOG"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // Activation completes on the main looper, so draining it here means the activity built
        // next already sees the activated values.
        shadowOf(Looper.getMainLooper()).idle()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    /**
     * No dismisses the dialog and leaves the activity running, and only Yes finishes it.
     */
    @Test
    fun theHomeScreenShowsItsMenuAndTheExitButtonAsksFirst() {
        activity.setContent {
            AppTheme(activity.window, false, false) { NavHostContent(rememberNavController()) }
        }
        compose.onNodeWithText("Create").assertExists()
        compose.onNodeWithText("History").assertExists()
        compose.onNodeWithText("Settings").assertExists()

        compose.onNodeWithContentDescription("Exit").performClick()
        compose.onNodeWithText("No").performClick()
        compose.onNodeWithText("No").assertDoesNotExist()
        assertFalse(activity.isFinishing)

        compose.onNodeWithContentDescription("Exit").performClick()
        compose.onNodeWithText("Yes").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSettingsCardGoesThroughTheAdGateToSettings() {
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, "HOME") {
                composable("HOME") {
                    // The empty lambdas leave their slots doing nothing, because only the Settings
                    // action needs to be wired for the click checked below.
                    HomeScreen(
                        HomeNavigationAction(navController, 0),
                        HistoryNavigationAction(navController, 0) as () -> Unit,
                        ScanResultAction2(navController),
                        {},
                        SettingsNavigationAction(navController, 0),
                        {},
                        {},
                    )
                }
                // The settings destination only shows a marker text that the assertion below looks
                // for.
                composable("SETTINGS") { Text("settings screen") }
            }
        }
        compose.onNodeWithText("Settings").performClick()
        compose.onNodeWithText("settings screen").assertExists()
        // With interstitials off in setUp, the gate passes straight through, so the route has
        // already changed when this reads it.
        assertEquals("SETTINGS", navController.currentDestination?.route)
    }

    @Test
    fun theCreateCardChecksTheBarcodeModuleThenAsksForAnImage() {
        activity.setContent {
            AppTheme(activity.window, false, false) { NavHostContent(rememberNavController()) }
        }
        compose.onNodeWithText("Create").performClick()
        // waitForIdle lets the click's work finish before the shadow activity's started intents
        // are read.
        compose.waitForIdle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
    }

    /**
     * The w400dp-h1400dp screen applies to this test alone, and the history row is inserted before
     * composition so the history list has something to show.
     */
    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun theNewCodeAndScanHistoryCardsReachTheTypeChooserAndTheStoredScans() {
        ScanTestSetup.forgetTheStores()
        runBlocking { AppContainer.database.codeScannedDao().insertScan(CodeScannedEntity(typeName = "TEXT", formatName = "QR_CODE", rawText = "stored scan", parsedText = "stored scan")) }
        activity.setContent {
            navController = rememberNavController()
            AppTheme(activity.window, false, false) { NavHostContent(navController) }
        }
        compose.onNodeWithText("New code").performClick()
        // runOnIdle reads the route only after the navigation started by the click has settled.
        compose.runOnIdle { assertEquals("CREATE_HOME", navController.currentDestination?.route) }
        // Popping the back stack returns to the home screen, so the second card can be clicked.
        compose.runOnIdle { navController.popBackStack() }

        compose.onNodeWithText("Scan history").performClick()
        compose.runOnIdle { assertEquals("SCAN_HISTORY", navController.currentDestination?.route) }
        // The history list fills in from the database asynchronously, so the check polls until the
        // stored row's text appears.
        ScanTestSetup.waitFor { compose.onAllNodesWithText("stored scan").fetchSemanticsNodes().isNotEmpty() }
    }
}

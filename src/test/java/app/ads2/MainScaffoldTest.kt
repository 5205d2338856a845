/*
 * Composes MainScaffold inside AppTheme with a NavHost of one destination and an AppExitDialog
 * bound to exitShown. Remote Config values pick the banner, native ad and exit dialog styles for
 * each test. setUp points the ads and analytics holders at the test app and loads the XML
 * defaults. start lays the test's fetched values over those defaults, activates them and pumps the
 * main looper before composing, so the first composition already sees them. Banner tests walk the
 * window's view tree for ad views, and exit tests toggle exitShown and press the dialog's buttons.
 */
package app.ads2

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.admob.ui.AppExitDialog
import ads.banner.BannerAdView
import app.ads.AdPlacement
import app.ads.AdsApplication
import app.ads.model.AdRequestKeys
import app.ads.nativead.NativeAdHelper
import app.drawing.AppHolder
import com.evrovex.codescanner.R
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import navigation.NavRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * The main scaffold with its tab bar and bottom banner, and the exit confirmation over it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainScaffoldTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: ComponentActivity
    /**
     * Shared by the test and AppExitDialog: the test opens the dialog by setting it true, and No
     * sets it back to false.
     */
    private val exitShown: MutableState<Boolean> = mutableStateOf(false)

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AdsApplication.application = app
        AdsApplication.limitAdPackageName = app.packageName
        AdsApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        AppHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        FirebaseRemoteConfig.init(app)
        // The defaults supply every key that a test's map leaves out.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun start(values: Map<String, String>) {
        // The values take effect only after fetchAndActivate; the idle lets that task finish on
        // the main looper before any composable reads the config.
        FirebaseRemoteConfig.setFetchedValuesForTest(values)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()
        // Each start builds a new activity, and the tests read this field for its window and
        // finishing state.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(activity.window, false, false) {
                AppExitDialog(exitShown)
                val navController = rememberNavController()
                MainScaffold(navController, NavRoutes.startRoute) {
                    // The only destination is the first start route, drawn as plain text so a test
                    // can see that the content slot was filled.
                    NavHost(navController, NavRoutes.startRoute.first().route) {
                        composable(NavRoutes.startRoute.first().route) { Text("start screen") }
                    }
                }
            }
        }
        compose.waitForIdle()
    }

    @Test
    fun theStartTabIsShownSelectedWithTheBannerUnderIt() {
        // With banners on and the bottom banner enabled, exactly one AdView must end up in the
        // tree.
        start(mapOf("SHOW_BANNER_AD_V2" to "true", "ENABLE_BOTTOM_BANNER_AD" to "true", "REJECT_BY_INSTALLER" to "false"))
        compose.onNodeWithText("start screen").assertExists()
        compose.onNodeWithText("Home").assertIsSelected()
        val banners = mutableListOf<AdView>()
        // A depth-first walk from the decor view reaches views that Compose hosts as well as plain
        // ones, and collects every AdView.
        fun walk(view: View) {
            if (view is AdView) banners += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        assertEquals(1, banners.size)
        // The banner uses the ad unit from the dummy resource.
        assertEquals(activity.getString(R.string.dummy_ad_unit_id), banners[0].adUnitId)
        // No "Loading ad" text remains once the banner view is in place.
        compose.onNodeWithText("Loading ad").assertDoesNotExist()
    }

    @Test
    fun withManualBannersOnTheManualBannerViewHoldsTheBanner() {
        start(mapOf("SHOW_BANNER_AD_V2" to "true", "ENABLE_BANNER_MANUAL" to "true", "REJECT_BY_INSTALLER" to "false"))
        val banners = mutableListOf<View>()
        fun walk(view: View) {
            // The walk is pre-order, so a parent is added before its children; the first match is
            // a BannerAdView and the next is an AdView, the order an AdView held inside it would
            // give.
            if (view is BannerAdView || view is AdView) banners += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        assertTrue(banners[0] is BannerAdView)
        assertEquals(activity.getString(R.string.dummy_ad_unit_id), (banners[1] as AdView).adUnitId)
    }

    @Test
    fun withNativeAdsOnTheExitDialogLoadsTheExitNativeAdInPlaceOfItsText() {
        start(mapOf("APP_EXIT_STYLE" to "DIALOG", "SHOW_NATIVE_AD_V3" to "true", "REJECT_BY_INSTALLER" to "false"))
        exitShown.value = true
        compose.waitForIdle()
        // The cache key is the placement name followed by the ad unit id that AdRequestKeys gives
        // that placement, built the same way the helper builds it.
        val key = "ADMOB_NATIVE_APP_EXIT" + AdRequestKeys.adUnitIdFor(AdPlacement.ADMOB_NATIVE_APP_EXIT)
        // About 20 seconds of looper idling with 25 ms sleeps lets the native ad load finish.
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (NativeAdHelper.nativeAds[key] != null) return@repeat
            Thread.sleep(25)
        }
        // The native ad for the exit placement is in the helper's cache.
        assertNotNull(NativeAdHelper.nativeAds[key])
        compose.onNodeWithText("Exit the app?").assertExists()
        // The title stays, but the question text is replaced by the native ad.
        compose.onNodeWithText("Do you want to exit the app?").assertDoesNotExist()
    }

    @Test
    fun noClosesTheExitDialogAndYesFinishesTheActivity() {
        start(mapOf("APP_EXIT_STYLE" to "DIALOG"))
        // The dialog is not composed while exitShown is false.
        compose.onNodeWithText("Yes").assertDoesNotExist()
        exitShown.value = true
        compose.onNodeWithText("Do you want to exit the app?").assertExists()
        compose.onNodeWithText("No").performClick()
        assertFalse(exitShown.value)
        // No only closes the dialog; the activity keeps running.
        assertFalse(activity.isFinishing)

        exitShown.value = true
        compose.onNodeWithText("Yes").performClick()
        // Yes calls finish on the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCardStyleAsksTheSameAndYesFinishesTheActivity() {
        // The card style has the same No and Yes buttons, and Yes ends the activity the same way.
        start(mapOf("APP_EXIT_STYLE" to "CARD_DIALOG"))
        exitShown.value = true
        compose.onNodeWithText("No").assertExists()
        compose.onNodeWithText("Yes").performClick()
        assertTrue(activity.isFinishing)
    }
}

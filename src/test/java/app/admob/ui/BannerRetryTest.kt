/*
 * Composes MainScaffold with its bottom banner and fails the banner's first load through
 * StubControl, then walks the view tree to see which banner views and ad units are there. A
 * no-fill error should lead to a retry on the medium floor's unit, in both manual and automatic
 * mode. A network error should leave the higher floor's unit in place, still loading.
 */
package app.admob.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import ads.banner.BannerAdView
import app.ads.AdsApplication
import app.ads2.MainScaffold
import app.drawing.AppHolder
import com.evrovex.codescanner.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.StubControl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import navigation.NavRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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
 * The bottom banner of the main scaffold falling back to the next lower price floor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerRetryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: ComponentActivity

    /**
     * Turns the banner on, switches the installer gate off, allows the medium-floor retry, and
     * gives each floor its own unit id so the tree shows which one loaded.
     */
    private val floors = mapOf(
        "SHOW_BANNER_AD_V2" to "true", "REJECT_BY_INSTALLER" to "false", "ALLOW_MEDIUM_BANNER_FLOOR_RETRY" to "true",
        "ADMOB_BANNER_MAIN_BOTTOM_MANUAL_HIGHER" to "unit-higher", "ADMOB_BANNER_MAIN_BOTTOM_MANUAL_MEDIUM" to "unit-medium"
    )

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A plain Application does not fill these holders, and the ad code reads them.
        AdsApplication.application = app
        AdsApplication.limitAdPackageName = app.packageName
        AdsApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        AppHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        FirebaseRemoteConfig.init(app)
        // Keys missing from the staged values fall back to the XML defaults.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    }

    @After
    fun tearDown() {
        // Without this reset, an error left unused would fail the next test's first load.
        StubControl.nextLoadError = null
    }

    /**
     * Order matters. The config is activated before the activity exists, and the error is armed
     * before composition, because the banner's first load happens during the first composition.
     */
    private fun start(values: Map<String, String>, error: LoadAdError) {
        FirebaseRemoteConfig.setFetchedValuesForTest(values)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()
        StubControl.nextLoadError = error
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(activity.window, false, false) {
                val navController = rememberNavController()
                MainScaffold(navController, NavRoutes.startRoute) {
                    // A single start screen is enough; only the scaffold's banner is under test.
                    NavHost(navController, NavRoutes.startRoute.first().route) {
                        composable(NavRoutes.startRoute.first().route) { Text("start screen") }
                    }
                }
            }
        }
        compose.waitForIdle()
    }

    /**
     * Collects banner views depth-first in tree order, so a BannerAdView comes before the AdView
     * it contains.
     */
    private fun banners(): List<View> {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (view is BannerAdView || view is AdView) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /**
     * Only AdView carries a unit id, so these are the floors actually requested.
     */
    private fun adUnits() = banners().filterIsInstance<AdView>().map { it.adUnitId }

    /**
     * True once no "Loading ad" placeholder is left on screen.
     */
    private fun loaded() = compose.onAllNodesWithText("Loading ad").fetchSemanticsNodes().isEmpty()

    /**
     * Also waits for Compose to go idle on each try; a timeout reports the units found.
     */
    private fun await(what: String, condition: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what; banners: ${adUnits()}")
    }

    /**
     * A no-fill error is the failure that counts as a floor miss and leads to a retry.
     */
    private val noFill = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")

    @Test
    fun theManualBannerChosenByRemoteConfigRetriesTheNextLowerFloorAfterANoFill() {
        // Manual mode: the higher floor gets no fill, then the medium floor loads. Exactly one
        // AdView is left, inside the BannerAdView that wraps it.
        start(floors + ("ENABLE_BANNER_MANUAL" to "true"), noFill)
        await("the medium floor's banner to load") { adUnits() == listOf("unit-medium") && loaded() }
        assertTrue(banners()[0] is BannerAdView)
    }

    @Test
    fun theAutomaticBannerRetriesTheNextLowerFloorAfterANoFill() {
        start(floors, noFill)
        await("the medium floor's banner to load") { adUnits() == listOf("unit-medium") && loaded() }
        // Automatic mode shows the bare AdView with no wrapper.
        assertTrue(banners().none { it is BannerAdView })
    }

    @Test
    fun aFailureThatIsNoFloorMissIsNotRetriedAndTheBannerKeepsLoading() {
        start(floors + ("ENABLE_BANNER_MANUAL" to "true"), LoadAdError(2 /* a network error */, "Network error.", "com.google.android.gms.ads"))
        // StubControl clears the armed error once a load has used it, so null means the failing
        // load has happened.
        await("the load to fail") { StubControl.nextLoadError == null }
        // Ten more idle rounds give any retry time to show up before the checks.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle() }
        assertEquals(listOf("unit-higher"), adUnits())
        compose.onNodeWithText("Loading ad").assertExists()
    }
}

/*
 * Composes AppExitDialog beside MainScaffold with the dialog hidden, waits for the scaffold to
 * preload the exit native ad, then shows the dialog. It checks that the dialog's NativeAdView is
 * bound to the very same ad object. NativeAdHelper's static maps are cleared first so nothing
 * cached by another test counts as the preload.
 */
package app.admob.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.ads.AdPlacement
import app.ads.AdsApplication
import app.ads.model.AdRequestKeys
import app.ads.nativead.NativeAdHelper
import app.ads.view.NativeAdView
import app.ads2.MainScaffold
import app.drawing.AppHolder
import com.evrovex.codescanner.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import navigation.NavRoutes
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import theme.AppTheme

/**
 * The exit native ad, preloaded by the main scaffold and shown in the exit dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExitNativeAdTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun await(what: String, condition: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun thePreloadedExitAdIsBoundToTheNativeAdViewOfTheExitDialog() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A plain Application does not fill these holders, and the ad code reads them.
        AdsApplication.application = app
        AdsApplication.limitAdPackageName = app.packageName
        AdsApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        AppHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        FirebaseRemoteConfig.init(app)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        // Card-dialog exit style, native ads and preloading on, installer gate off.
        FirebaseRemoteConfig.setFetchedValuesForTest(mapOf(
            "APP_EXIT_STYLE" to "CARD_DIALOG", "SHOW_NATIVE_AD_V3" to "true", "PRELOAD_NATIVE_AD" to "true", "REJECT_BY_INSTALLER" to "false"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        NativeAdHelper.nativeAds.clear()
        NativeAdHelper.loadingKeys.clear()
        NativeAdHelper.failedKeys.clear()

        // Starts hidden, so the only load is the scaffold's preload.
        val exitShown = mutableStateOf(false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(activity.window, false, false) {
                AppExitDialog(exitShown)
                val navController = rememberNavController()
                MainScaffold(navController, NavRoutes.startRoute) {
                    NavHost(navController, NavRoutes.startRoute.first().route) {
                        composable(NavRoutes.startRoute.first().route) { Text("start screen") }
                    }
                }
            }
        }
        // The same key NativeAdHelper uses: the placement's name followed by its unit id.
        val key = "ADMOB_NATIVE_APP_EXIT" + AdRequestKeys.adUnitIdFor(AdPlacement.ADMOB_NATIVE_APP_EXIT)
        await("the preload") { NativeAdHelper.nativeAds[key] != null }
        // Kept so identity can be compared once the dialog shows an ad.
        val preloaded = NativeAdHelper.nativeAds[key]

        // The dialog appears on the next recomposition after this change.
        exitShown.value = true
        // Depth-first search that returns the first NativeAdView found under the view, or null.
        fun adView(view: View?): NativeAdView? = when (view) {
            is NativeAdView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { adView(view.getChildAt(it)) }
            else -> null
        }
        // There is no dialog until it has been shown, and it has no ad until one is bound, so the
        // check polls for both.
        await("the exit dialog's ad") { adView(ShadowDialog.getLatestDialog()?.window?.decorView)?.nativeAd != null }
        val shown = adView(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // Checks identity, not equality: the dialog must reuse the preloaded ad, not load another
        // one.
        assertSame(preloaded, shown.nativeAd)
    }
}

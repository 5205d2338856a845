/*
 * Hosts the Compose navigation UI and reports each route change to Firebase Analytics as a
 * screen_view event. The activity registers itself as the nav controller's destination listener
 * from inside setContent. It keeps the last logged route in currentScreenName, so an unchanged
 * route is not logged again. On destroy it releases every native ad held in the shared
 * NativeAdHelper maps.
 */
package com.evrovex.codescanner.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.compose.rememberNavController
import com.evrovex.lib.compose.ComposeLayerActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.scanner.UriHelper
import app.ads.nativead.NativeAdHelper
import theme.AppTheme

// 主活動
class MainActivity : ComposeLayerActivity(), NavController.OnDestinationChangedListener {

    /**
     * Starts empty, so the first destination always differs and is logged. A null route is stored
     * as the string "null", which a null route never equals, so each null-route change is logged.
     */
    var currentScreenName: String = ""

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // 追蹤畫面名稱
        if (currentScreenName != destination.route) {
            currentScreenName = destination.route.toString()
            val params = Bundle().apply {
                putString(
                    FirebaseAnalytics.Param.SCREEN_NAME,
                    currentScreenName
                )
                putString(
                    FirebaseAnalytics.Param.SCREEN_CLASS,
                    null
                )
            }
            UriHelper.firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                params
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val navController = rememberNavController()
            navController.addOnDestinationChangedListener(this@MainActivity)

            // 導航主體
            AppTheme(window, false, false) {
                NavHostContent(navController)
            }
        }
    }

    override fun onDestroy() {
        // 釋放所有 Native Ad 資源
        for ((_, ad) in NativeAdHelper.nativeAds) {
            // Ads are destroyed before the maps are cleared, and null entries are skipped.
            ad?.destroy()
        }
        // All five shared maps are cleared together, so no loading or failed flag, timestamp or
        // callback outlives its ad, and the next activity loads a failed key again.
        NativeAdHelper.nativeAds.clear()
        NativeAdHelper.loadingKeys.clear()
        NativeAdHelper.failedKeys.clear()
        NativeAdHelper.loadTimes.clear()
        NativeAdHelper.onLoadedCallbacks.clear()
        super.onDestroy()
    }
}

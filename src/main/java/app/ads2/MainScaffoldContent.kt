/*
 * Lays out a screen body inside the scaffold's inner padding. A weighted area at the top holds the
 * top-bar content, followed by the bottom bar and a banner ad, whose relative order depends on
 * hasBottomBar. The banner sits between two spacers of bannerPadding dp. A stored boolean
 * preference decides whether it is AdmobBanner or BannerAd. showBannerState gates both bottom-bar
 * calls, so when it is false no bottom bar is drawn.
 */
package app.ads2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.admob.ui.AdmobBanner
import app.admob.ui.BannerAd
import app.ads.AdConfigKey
import app.ads.AdPlacement
import app.ads.AdPreferences
import androidx.compose.ui.unit.dp

class MainScaffoldContent(
    private val hasBottomBar: Boolean,
    private val bottomBarContent: @Composable (NavController, List<MainTab>, Boolean, Boolean) -> Unit,
    private val navController: NavHostController,
    private val tabs: List<MainTab>,
    private val showBanner: Boolean,
    private val bannerPadding: Int,
    private val topBarContent: @Composable () -> Unit,
    private val showBannerState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Weight 1 lets this column take all the height left once the bottom bar and banner
            // are measured, which pushes them to the bottom.
            Column(
                modifier = Modifier.weight(1.0f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                topBarContent()
            }
            // With hasBottomBar true, the bar is drawn above the banner and receives true as its
            // third argument; the later branch handles the opposite case.
            if (hasBottomBar && showBannerState.value) {
                bottomBarContent(
                    navController,
                    tabs,
                    true,
                    showBanner
                )
            }
            if (showBanner) {
                Spacer(
                    modifier = Modifier.size(bannerPadding.dp)
                )
                val placement = AdPlacement.ADMOB_APP_OPEN
                if (AdPreferences.getInstance()
                        .getBoolean(AdConfigKey.ENABLE_BANNER_MANUAL.toString())
                ) {
                    AdmobBanner()
                } else {
                    BannerAd()
                }
                Spacer(
                    modifier = Modifier.size(bannerPadding.dp)
                )
                // The bottom-inset spacer is needed when the bar sits above the banner, or when
                // the bar is hidden, because in both cases the banner is the lowest element.
                if (hasBottomBar || !showBannerState.value) {
                    // Keeps the banner clear of the bottom system bar
                    Spacer(
                        modifier = Modifier.padding(
                            WindowInsets.systemBars
                                .only(WindowInsetsSides.Bottom)
                                .asPaddingValues()
                        )
                    )
                }
            }
            // Without hasBottomBar, the bar comes after the banner and gets false. The two
            // conditions exclude each other, so at most one bar call runs.
            if (!hasBottomBar && showBannerState.value) {
                bottomBarContent(
                    navController,
                    tabs,
                    false,
                    showBanner
                )
            }
        }
    }
}

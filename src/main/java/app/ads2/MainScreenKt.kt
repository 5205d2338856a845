/*
 * Renders the main bottom navigation bar and the outer scaffold of the main area. MainScreen
 * derives the selected tab from the back stack flow and moves between tabs while saving and
 * restoring each tab's stack. MainScaffold starts a one-time native ad preload, tracks in saveable
 * state whether the destination is a main tab, and reads banner settings from AdPreferences. It
 * then hands all of this to MainScaffoldContent.
 */
package app.ads2

import android.app.Activity
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ads.AdConfigKey
import app.ads.AdPlacement
import app.ads.bannerBarInsets
import app.ads.scaffoldInsets
import ads.cooling.checkAndLogRejection
import app.ads.AdPreferences
import app.ads.nativead.NativeAdHelper
import app.ads.nativead.StartCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun MainScreen(
    navController: NavController,
    mainTabs: List<MainTab>,
    hasBottomBar: Boolean,
    showBanner: Boolean,
) {
    val  navBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    // Until the first back stack entry arrives the route is empty, so no tab is selected.
    val currentTabRoute = navBackStackEntry?.destination?.route ?: ""

    // Banner insets are used only when the screen has a bottom bar and a banner is shown;
    // otherwise the default navigation bar insets apply.
    val windowInsets =
        if (hasBottomBar && showBanner) bannerBarInsets
        else NavigationBarDefaults.windowInsets

    NavigationBar(windowInsets = windowInsets) {
        mainTabs.forEach { tab ->

            val selected = tab.route == currentTabRoute

            val onClick = remember(tab, currentTabRoute, navController, mainTabs) {
                {
                    // Switch to another tab while keeping the back stack of each tab
                    if (mainTabs.firstOrNull { it.route == currentTabRoute } != tab) {
                        // Tapping the selected tab does nothing; from a route that is not a tab,
                        // firstOrNull gives null, so any tab navigates.
                        navController.navigate(tab.route) {
                            // Popping to the graph root with saveState stores the leaving tab's
                            // stack, launchSingleTop avoids a duplicate destination, and
                            // restoreState brings back the target tab's saved stack.
                            popUpTo(navController.graph.id) {
                                saveState = true
                            }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                }
            }

            NavigationBarItem(
                icon  = { Icon(imageVector = tab.icon, contentDescription = null) },
                label = { Text(stringResource(tab.label), fontWeight = FontWeight.SemiBold) },
                selected = selected,
                onClick = onClick,
                alwaysShowLabel = false,
            )
        }
    }
}

@Composable
fun MainScaffold(
    navController: NavHostController,
    tabs: List<MainTab>,
    showBannerState: MutableState<Boolean> = remember { mutableStateOf(false) },
    bottomBarContent: @Composable (NavController, List<MainTab>, Boolean, Boolean) -> Unit = MainScreenComposables.MainNavHost,
    topBarContent: @Composable  () ->  Unit,
){
    val scope = rememberCoroutineScope()
    //Preload
    val context = LocalContext.current as Activity
    LaunchedEffect(Unit) {
        // Runs on IO; the ad is requested only when SHOW_NATIVE_AD_V3 and PRELOAD_NATIVE_AD are
        // both true.
        scope.launch(Dispatchers.IO) {
            if (AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_NATIVE_AD_V3.toString())) {
                if (AdPreferences.getInstance().getBoolean(AdConfigKey.PRELOAD_NATIVE_AD.toString())) {
                    NativeAdHelper.admobNativeAdLoad(context, AdPlacement.ADMOB_NATIVE_APP_EXIT, StartCallback())
                }
            }
        }
    }

    val isOnMainTab = rememberSaveable { mutableStateOf(false) }

    // Track whether the current destination is one of the main tabs
    LaunchedEffect(Unit) {
        // Collects for as long as MainScaffold stays composed, updating the flag on every
        // destination change.
        navController.currentBackStackEntryFlow.collect { entry ->
            println(entry)
            val dest = entry.destination.route
            println(dest)

            isOnMainTab.value =
                 dest in tabs.map { it.route }
            println(isOnMainTab.value)
        }
    }

    val enableBanner = AdPreferences.getInstance().getBoolean(AdConfigKey.ENABLE_BOTTOM_BANNER_AD.toString())

    // True only when showBannerState is false, checkAndLogRejection returns false for this
    // placement, and SHOW_BANNER_AD_V2 is on.
    val showVideoAdInsteadOfBanner = !showBannerState.value &&
            !checkAndLogRejection(context, "ADMOB_BANNER_MAIN_BOTTOM") &&
            AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_BANNER_AD_V2.toString())

    // The stored Long is narrowed with toInt, which keeps only its low 32 bits.
    val spacerSize = AdPreferences.getInstance().getLong(AdConfigKey.BANNER_SAFE_SPACER_SIZE.toString()).toInt()

    Scaffold(contentWindowInsets = scaffoldInsets) {
        // MainScaffoldContent returns a function of the scaffold's padding, and that function is
        // invoked at once with it.
        MainScaffoldContent(
            enableBanner,
            bottomBarContent,
            navController, tabs,
            showVideoAdInsteadOfBanner,
            spacerSize,
            topBarContent,
            isOnMainTab,
        )(it)
    }
}

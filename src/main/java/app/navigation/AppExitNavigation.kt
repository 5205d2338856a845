@file:JvmName("AppExitNavigation")

package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.imageload.ScanHistoryAction
import navigation.NavRoutes

/**
 * The navigation graph. HOME, the start route, shows the home screen; its two exit callbacks call
 * onAction.
 */
@JvmName("showAppExitScreen")
@Composable
fun AppExitNavigation(modifier: Modifier, navController: NavHostController, onAction: () -> Unit) {
    NavHost(navController, NavRoutes.startRoute.first().route, modifier) {
        composable(NavRoutes.startRoute.first().route) {
            HomeScreen(
                HomeNavigationAction(navController, 0),
                HistoryNavigationAction(navController, 0) as () -> Unit,
                ScanResultAction2(navController),
                ScanHistoryAction(navController, 1) as () -> Unit,
                SettingsNavigationAction(navController, 0),
                onAction,
                onAction,
            )
        }
    }
}

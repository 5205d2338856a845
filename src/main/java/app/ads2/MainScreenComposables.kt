/*
 * Exposes MainScreen as a lambda matching MainScaffoldContent's bottomBarContent type, forwarding
 * all four arguments unchanged.
 */
package app.ads2

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

object MainScreenComposables {
    val MainNavHost: @Composable (NavController, List<MainTab>, Boolean, Boolean) -> Unit =
        { navController, mainTabs, booleanValue, booleanValue1 ->
            MainScreen(navController, mainTabs, booleanValue, booleanValue1)
        }

    private val EmptyContent: @Composable () -> Unit = {
    }
}

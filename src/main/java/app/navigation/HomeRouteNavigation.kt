/*
 * Applied inside a navigate call, it pops back to the first start route, which stays on the stack
 * because popUpTo is not inclusive unless set; startRoute must not be empty.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import navigation.NavRoutes

/**
 * The options ScanResultHistoryAction navigates to SCAN_HISTORY with: the screens between the home
 * screen and the history leave the back stack, so back from the history returns home.
 */
class HomeRouteNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(NavRoutes.startRoute.first().route)
    }
}

/*
 * Holds the tab list that MainScaffold takes and that the NavHost's start route comes from.
 * Putting a new tab in front would change the start route.
 */
package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import app.ads2.MainTab
import com.evrovex.codescanner.R

object NavRoutes {
    /**
     * The tabs of the bottom bar; the first one's route is the graph's start route.
     */
    val startRoute: List<MainTab> = listOf(
        MainTab("HOME", Icons.Filled.Home, R.string.home_tab),
    )
}

/*
 * Builds the app's navigation graph. Each route string is registered with a composable that reads
 * its path arguments and passes in callbacks, and those callbacks navigate to other routes or pop
 * the back stack. No argument types are declared, so every path argument arrives as a String and
 * is parsed here. A missing or non-numeric value throws when that route is opened.
 */
@file:JvmName("AppExitNavigation")

package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import action.ScreenAction
import app.ads2.CrossroadHost
import app.ads2.LanguageScreen
import app.callback.BatchScanResultScreen
import app.callback.ScanHomeScreen
import app.callback.ScanResultScreen
import app.consent.SettingsScreen
import app.imageload.ScanHistoryAction
import app.ui.create.BatchGenerateResultScreen
import app.ui.create.CreateBeautifyScreen
import app.ui.create.CreateHomeScreen
import app.ui.create.CreateProcessScreen
import app.ui.create.CreateResultScreen
import app.ui.create.CreateSecurityScreen
import folder.AddToFolderScreen
import folder.Content
import folder.FolderDetailScreen
import folder.FolderEditScreen
import folder.ResultCallback
import navigation.NavRoutes

/**
 * The navigation graph. HOME, the start route, shows the home screen; its two exit callbacks call
 * onAction. Every other route shows the screen its navigate(...) callers name, with the route
 * actions of this package as its callbacks; CREATE_PROCESS, CREATE_BATCH_RESULT, FOLDER_DETAIL and
 * FEEDBACK have no route string in the code, so they are named here.
 */
@JvmName("showAppExitScreen")
@Composable
fun AppExitNavigation(modifier: Modifier, navController: NavHostController, onAction: () -> Unit) {
    // The start destination is the first route in NavRoutes.startRoute. The next line registers
    // that same string, so the start destination always exists.
    NavHost(navController, NavRoutes.startRoute.first().route, modifier) {
        composable(NavRoutes.startRoute.first().route) {
            // The arguments are positional; onAction fills both of the last two slots.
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
        // The first two callbacks are the two cases of BatchScanAction; the third opens a scan
        // result.
        composable("SCAN_HOME") {
            ScanHomeScreen(BatchScanAction(navController, 0) as () -> Unit, BatchScanAction(navController, 1) as () -> Unit, ScanResultAction2(navController))
        }
        composable("SCAN_RESULT/{id}") {
            // For example, "SCAN_RESULT/42" gives id 42. That id is also passed to the
            // add-to-folder action.
            val id = it.arguments!!.getString("id")!!.toInt()
            ScanResultScreen(id, { navController.popBackStack() }, ScanResultHistoryAction(navController, 1) as () -> Unit, ScanHomeAction(navController, 0) as () -> Unit, AddToFolderOtherAction(navController, id) as () -> Unit)
        }
        // The batch scan result screen, with one of the batch scan cases and the scan result
        // action.
        composable("BATCH_SCAN_RESULT") {
            BatchScanResultScreen(BatchScanAction(navController, 0) as () -> Unit, ScanResultAction2(navController))
        }
        composable("CREATE_HOME") {
            // The chosen action's enum name becomes the path segment, so this must stay in step
            // with the valueOf on the next route.
            CreateHomeScreen({ navController.popBackStack() }) { navController.navigate("CREATE_PROCESS/${it.name}") }
        }
        composable("CREATE_PROCESS/{action}") {
            // valueOf reverses the name, and an unknown name throws IllegalArgumentException.
            // Batch ids are joined with commas; for example, [4, 7, 9] gives
            // "CREATE_BATCH_RESULT/4,7,9".
            CreateProcessScreen(ScreenAction.valueOf(it.arguments!!.getString("action")!!), { navController.popBackStack() }, { id -> navController.navigate("CREATE_RESULT/$id") }) { ids -> navController.navigate("CREATE_BATCH_RESULT/${ids.joinToString(",")}") }
        }
        composable("CREATE_BATCH_RESULT/{ids}") {
            // Splitting on commas rebuilds [4, 7, 9]. An empty list would give "" here, which
            // fails in toInt, so the list must not be empty.
            BatchGenerateResultScreen(it.arguments!!.getString("ids")!!.split(",").map(String::toInt), { navController.popBackStack() }) { id -> navController.navigate("CREATE_RESULT/$id") }
        }
        composable("CREATE_RESULT/{id}") {
            val id = it.arguments!!.getString("id")!!.toInt()
            // The created code's id is passed to the beautify, security and add-to-folder actions,
            // so each of those screens works on this same code.
            CreateResultScreen(id, { navController.popBackStack() }, BeautifyNavigationAction(navController, id) as () -> Unit, SecurityNavigationAction(navController, id) as () -> Unit, AddToFolderAction(navController, id) as () -> Unit)
        }
        composable("CREATE_BEAUTIFY/{id}") {
            // The beautify screen takes only the id and a back callback.
            CreateBeautifyScreen(it.arguments!!.getString("id")!!.toInt()) { navController.popBackStack() }
        }
        composable("CREATE_SECURITY/{id}") {
            // The security screen takes the same two arguments.
            CreateSecurityScreen(it.arguments!!.getString("id")!!.toInt()) { navController.popBackStack() }
        }
        // One loop body registers both history routes. type 0 is CREATE_HISTORY and type 1 is
        // SCAN_HISTORY. Kotlin gives each iteration a fresh type, so each route's lambdas see
        // their own value.
        for (type in 0..1) {
            composable(if (type == 0) "CREATE_HISTORY" else "SCAN_HISTORY") {
                // Created history navigates straight to "ADD_TO_FOLDER/<id>/0". Scanned history
                // goes through AddToFolderPromptAction instead.
                Content(
                    type,
                    HistoryNavigationAction(navController, 1) as () -> Unit,
                    ScanHomeAction(navController, 1) as () -> Unit,
                    ScanHomeAction(navController, 0) as () -> Unit,
                    { id -> navController.navigate("CREATE_RESULT/$id") },
                    ResultCallback(navController, 1),
                    FolderEditDefaultAction(navController, type) as () -> Unit,
                    { id -> navController.navigate("FOLDER_DETAIL/$id") },
                    if (type == 0) { id -> navController.navigate("ADD_TO_FOLDER/$id/0") } else AddToFolderPromptAction(navController) as (Int) -> Unit,
                )
            }
        }
        composable("ADD_TO_FOLDER/{codeId}/{type}") {
            // type selects the code kind, 0 for created or 1 for scanned. It is also passed to the
            // folder edit action this screen uses.
            val type = it.arguments!!.getString("type")!!.toInt()
            AddToFolderScreen(it.arguments!!.getString("codeId")!!.toInt(), type, { navController.popBackStack() }, FolderEditDefaultAction(navController, type) as () -> Unit)
        }
        composable("FOLDER_EDIT/{a}/{b}") {
            // Both path segments must parse as Int; they are passed to the screen in order.
            FolderEditScreen(it.arguments!!.getString("a")!!.toInt(), it.arguments!!.getString("b")!!.toInt()) { navController.popBackStack() }
        }
        composable("FOLDER_DETAIL/{id}") {
            // The folder id is parsed twice, once for the screen and once for the edit action it
            // is given.
            FolderDetailScreen(
                it.arguments!!.getString("id")!!.toInt(),
                { navController.popBackStack() },
                FolderEditAction(navController, it.arguments!!.getString("id")!!.toInt()) as (Int) -> Unit,
                { id -> navController.navigate("CREATE_RESULT/$id") },
                ScanResultAction2(navController),
                HomeNavigationAction(navController, 0),
                HomeNavigationAction(navController, 1),
            )
        }
        composable("SETTINGS") {
            // Per the settings rows, the first action is the screen's reset callback, which opens
            // the language screen. The trailing lambda is the done callback, which pushes
            // FEEDBACK.
            SettingsScreen(SettingsNavigationAction(navController, 1), SettingsLanguageAction(navController, 1)) { navController.navigate("FEEDBACK") }
        }
        composable("LANGUAGE") {
            // The language screen gets case 0 of SettingsLanguageAction, while settings uses case
            // 1.
            LanguageScreen(SettingsLanguageAction(navController, 0))
        }
        composable("FEEDBACK") {
            // Leaving the feedback host pops back to whichever screen pushed FEEDBACK.
            CrossroadHost { navController.popBackStack() }
        }
    }
}

/*
 * Builds the main screen around one saved Boolean state. AppExitDialog reads it, FillContent's
 * exit callback sets it true, and AppDrawer's callback sets it false; rememberSaveable keeps it
 * across activity recreation.
 */
package com.evrovex.codescanner.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavHostController
import app.admob.ui.AppExitDialog
import drawer.AppDrawer
import navigation.NavRoutes
import app.ads2.MainScaffold

@Composable
fun NavHostContent(navController: NavHostController) {
    val drawerOpen = rememberSaveable { mutableStateOf(false) }
    AppExitDialog(drawerOpen)
    AppDrawer(false) {
        drawerOpen.value = false
    }
    MainScaffold(
        navController,
        NavRoutes.startRoute,
    ) {
        FillContent(navController, drawerOpen)
    }
}

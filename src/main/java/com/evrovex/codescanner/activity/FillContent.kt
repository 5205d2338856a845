package com.evrovex.codescanner.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.navigation.AppExitNavigation

// 填充內容
@Composable
fun FillContent(navController: NavHostController, drawerOpen: MutableState<Boolean>) {
    // Opening the exit dialog is passed as the exit navigation's callback.
    AppExitNavigation(
        Modifier.fillMaxSize(),
        navController,
        { drawerOpen.value = true }
    )
}

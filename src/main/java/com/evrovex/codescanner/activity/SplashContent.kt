/*
 * Renders CrossroadScreen over BatchScanDialogs.items. Two of its callbacks finish the splash
 * activity, and two slots get null.
 */
package com.evrovex.codescanner.activity

import androidx.compose.runtime.Composable
import scan.BatchScanDialogs
import app.ads2.CrossroadScreen

@Composable
fun SplashContent(activity: SplashActivity) {
    CrossroadScreen(
        BatchScanDialogs.items,
        { activity.finish() },
        null,
        null,
        { activity.finish() }
    )
}

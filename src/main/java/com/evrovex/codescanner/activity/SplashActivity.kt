/*
 * Shows SplashContent inside AppTheme and passes the activity itself, so the content's callbacks
 * can finish the splash screen.
 */
package com.evrovex.codescanner.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import com.evrovex.lib.compose.ComposeLayerActivity
import theme.AppTheme

class SplashActivity : ComposeLayerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme(window, false, false) {
                SplashContent(this@SplashActivity)
            }
        }
    }
}

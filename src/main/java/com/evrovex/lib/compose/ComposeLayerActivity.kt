package com.evrovex.lib.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.preferences.getUserSelectedLanguage
import app.preferences.setAppLocale
import kotlinx.coroutines.runBlocking

/**
 * Base of the app's activities, which draw their screens with Compose through setContent. On
 * create it applies the language stored on the language screen, before the subclass sets its
 * content, so each start shows the chosen language.
 */
open class ComposeLayerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAppLocale(this, runBlocking { getUserSelectedLanguage() })
    }
}

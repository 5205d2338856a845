package com.evrovex.lib.compose

import androidx.activity.ComponentActivity

/**
 * Base of the app's activities, which draw their screens with Compose through setContent.
 */
open class ComposeLayerActivity : ComponentActivity()

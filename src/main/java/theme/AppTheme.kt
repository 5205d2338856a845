/*
 * Reads two preference flows from the DataStore, each with a starting value. On every
 * recomposition it works out a dark flag and a colour scheme from them, and after composition it
 * sets the status-bar icons. The mode's starting value is asymmetric: darkTheme true starts as
 * DARK, but false starts as SYSTEM, not LIGHT. So on a dark system with darkTheme false, the first
 * frames are dark until a saved LIGHT arrives.
 */
package theme

import android.os.Build
import android.view.Window
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import app.ads2.ThemeMode
import app.preferences.DynamicColorFlow
import app.preferences.PreferencesKeys
import app.preferences.ThemeModeFlow

/**
 * The app's Material theme: the saved theme mode (system, light or dark) and dynamic-colour flag,
 * with darkTheme and dynamicColor as the values until the saved ones are read. It also sets the
 * status-bar icons to match.
 */
@Composable
fun AppTheme(window: Window, darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
    val context = LocalContext.current
    // remember keeps one data flow for the composition. Each flow built from it is also
    // remembered, so collectAsState keeps its collection instead of restarting on every
    // recomposition.
    val preferences = remember { PreferencesKeys.dataStore(context).data }
    val themeMode by remember { ThemeModeFlow(preferences) }
        .collectAsState(if (darkTheme) ThemeMode.DARK else ThemeMode.SYSTEM)
    val dynamic by remember { DynamicColorFlow(preferences) }.collectAsState(dynamicColor)
    // SYSTEM follows the device setting, which is read again whenever this recomposes.
    val dark = when (themeMode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    // Dynamic colour applies only on Android 12 (API 31) and later. Below that, the default dark
    // or light scheme is used even when the flag is on.
    val colorScheme = when {
        dynamic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        dark -> darkColorScheme()
        else -> lightColorScheme()
    }
    // SideEffect runs after each successful composition. Light status bars (dark icons) are
    // requested only when the theme is not dark.
    SideEffect {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !dark
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}

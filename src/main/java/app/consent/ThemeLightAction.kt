package app.consent

import android.app.Activity
import app.ads2.ThemeMode
import app.preferences.saveThemeSettings
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Action for light theme selection.
 */
class ThemeLightAction(
    private val activity: Activity,
    private val themeState: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches it in, as a coroutine body; the continuation is not needed. */
    constructor(activity: Activity, themeState: State<Boolean>, completion: Continuation<*>?) : this(activity, themeState)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * The current flag is read first so that saving the light theme keeps the stored flag as it
     * is.
     */
    suspend operator fun invoke() {
        val currentAnalytics = themeState.readFlag()
        saveThemeSettings(activity, ThemeMode.LIGHT, currentAnalytics)
    }
}

/*
 * Gives a remembered callback that applies a locale to the activity, saves it off the main thread
 * and updates the shared locale state.
 */
package app.ads2

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.preferences.SaveLanguageSettingAction
import app.preferences.setAppLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Composable
fun rememberLocaleChangeHandler(
    activity: Activity,
    currentLocale: MutableState<java.util.Locale>
): (java.util.Locale) -> Unit {
    return remember(activity, currentLocale) {
        { newLocale ->
            setAppLocale(activity, newLocale)
            // GlobalScope outlives this composable, so saving continues after it leaves; the next
            // line does not wait for the save to finish.
            GlobalScope.launch(Dispatchers.IO) { SaveLanguageSettingAction(newLocale).save() }
            currentLocale.value = newLocale
        }
    }
}

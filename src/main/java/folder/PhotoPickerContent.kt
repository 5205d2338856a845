/*
 * Composable that shows an OK text button. Its click runs a LaunchJobAction built from the request
 * code, coroutine scope, permission and picker flags, picked Uri, error and label texts, loading
 * flag, activity and options.
 */
package folder

import android.app.Activity
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

class PhotoPickerContent(
    val requestCode: Int,
    val launcherState: kotlinx.coroutines.CoroutineScope,
    val permissions: MutableIntState,
    val showPicker: MutableState<Boolean>,
    val showRationale: MutableState<Boolean>,
    val hasPermission: MutableState<Boolean>,
    val pickedUri: MutableState<Uri?>,
    val errorMessage: MutableState<String?>,
    val label: MutableState<String?>,
    val isLoading: MutableState<Boolean>,
    val activity: Activity,
    val options: List<Any?>,
) {

    @Composable
    operator fun invoke() {
        run {
            // The remembered click action is rebuilt only when one of its inputs changed.
            val action = remember(showPicker, showRationale, launcherState, requestCode, hasPermission, options, permissions,
                activity, pickedUri, errorMessage, label, isLoading) {
                // Keys are compared by equality, so a new options list with the same contents
                // still reuses the cached action.
                LaunchJobAction(
                    requestCode,
                    launcherState,
                    permissions,
                    showPicker,
                    showRationale,
                    hasPermission,
                    pickedUri,
                    errorMessage,
                    label,
                    isLoading,
                    activity,
                    options,
                )
            }
            // The label is the platform OK string resource. The cast throws if the remembered
            // LaunchJobAction is not a no-argument function.
            TextButton(action as () -> Unit, content = { Text(stringResource(android.R.string.ok)) })
            return
        }
    }
}

package folder

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Holds every state the picker click needs so the remembered LaunchJobAction can be rebuilt from
 * them.
 */
class PhotoPickerContent(
    val requestCode: Int,
    val launcherState: Sa.c_2,
    val permissions: T0.j0_2,
    val showPicker: MutableState<Boolean>,
    val showRationale: MutableState<Boolean>,
    val hasPermission: MutableState<Boolean>,
    val pickedUri: MutableState<Uri?>,
    val errorMessage: MutableState<String?>,
    val label: MutableState<String>,
    val isLoading: MutableState<Boolean>,
    val activity: Activity,
    val options: List<Any?>,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The low two bits of changed equal 2 only when no parameter changed; then a skipping
        // composer jumps past this group and nothing below runs.
        if (changed and 0x3 != 2 || !composer.skipping) {
            composer.startReplaceGroup(-1224400529)
            // The remembered click action is rebuilt only when one of its inputs changed.
            val invalid = composer.changed(showPicker) or
                composer.changed(showRationale) or
                composer.changedInstance(launcherState) or
                composer.changed(requestCode) or
                composer.changed(hasPermission) or
                composer.changedInstance(options) or
                composer.changed(permissions) or
                composer.changedInstance(activity) or
                composer.changed(pickedUri) or
                composer.changed(errorMessage) or
                composer.changed(label) or
                composer.changed(isLoading)
            var action = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing remembered yet, so the first composition
            // always builds the action even when no input reports a change.
            if (invalid || action == Composer.Empty) {
                action = LaunchJobAction(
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
                composer.updateRememberedValue(action)
            }
            composer.endReplaceGroup()
            // The button receives the remembered action as its click handler and okTextButton as
            // its label content.
            val content = DialogLambdas.okTextButton
            Q0.U_2.c(
                action as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                content,
                composer,
                0x30000000,
                0x1fe,
            )
            return
        }
        composer.skipToGroupEnd()
    }
}

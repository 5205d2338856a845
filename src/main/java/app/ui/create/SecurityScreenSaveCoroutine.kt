/*
 * Saves security settings and starts a follow-up action in one call. save launches
 * SaveSecuritySettings on the IO dispatcher with the view model, the entity and the form states.
 * Without waiting for the save, it builds an action with
 * FolderActionLauncher.createInterstitialAction and runs it on the caller's thread.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LifecycleOwner
import app.entity.CodeCreatedEntity
import app.create.viewmodel.CreateSecurityViewModel
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SecurityScreenSaveCoroutine(
    private val onSave: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val repository: CreateSecurityViewModel,
    private val encryptionParams: CodeCreatedEntity,
    private val isSaving: MutableState<Boolean>,
    private val passwordText: MutableState<String>,
    private val useBiometric: MutableState<Boolean>,
    private val createdAt: MutableState<OffsetDateTime?>,
    private val expiresAt: MutableState<OffsetDateTime?>,
    private val isLocked: MutableState<Boolean>,
    private val hintText: MutableState<String>,
    private val selectedKey: MutableState<Color>,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val useDefaults: MutableState<Boolean>,
    private val rememberKey: MutableState<Boolean>,
    private val showError: MutableState<Boolean>,
    private val showPreview: MutableState<Boolean>
) {
    fun save() {
        // launch returns at once, so the settings may still be saving when the action below runs.
        // Nothing here orders the two.
        coroutineScope.launch(Dispatchers.IO) {
            SaveSecuritySettings(
                repository,
                encryptionParams,
                isSaving,
                passwordText,
                useBiometric,
                createdAt,
                expiresAt,
                isLocked,
                hintText,
                selectedKey
            )()
        }
        // This action receives onSave, the four other Boolean states, the Lifecycle of
        // lifecycleOwner, and the createSecurityAd key with true.
        FolderActionLauncher.createInterstitialAction(
            onSave,
            useDefaults,
            rememberKey,
            showError,
            showPreview,
            activity,
            lifecycleOwner.lifecycle,
            AdEventKeys.createSecurityAd,
            true
        ).invoke()
    }
}

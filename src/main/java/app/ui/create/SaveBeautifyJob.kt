/*
 * Saves the beautify settings of a created code and then runs a completion action on the main
 * thread. The job copies the base entity with colors and indexes read from the passed state
 * holders and writes it through the view model's DAO. It then launches ShowResultJob in the stored
 * scope, which hands the callback and four flags to an interstitial action. The save comes first,
 * so the completion is only launched after updateCode returns without throwing.
 */
package app.ui.create

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.entity.CodeCreatedEntity
import app.create.viewmodel.CreateResultViewModel
import java.time.OffsetDateTime

internal class SaveBeautifyJob(val state: CreateResultViewModel, val baseCode: CodeCreatedEntity, val startDate: MutableState<Color>, val endDate: MutableState<Color>, val sizeIndex: MutableIntState, val imageUri: MutableState<Uri?>, val colorIndex: MutableIntState, val note: MutableState<String>, val expiry: MutableState<Color>, val reminder: MutableState<Color>, val quality: MutableIntState, val margin: MutableIntState, val scale: MutableIntState, val scope: CoroutineScope, val onSaved: () -> Unit, val activity: Activity, val lifecycleOwner: Lifecycle, val saveFlag: MutableState<Boolean>, val exportFlag: MutableState<Boolean>, val shareFlag: MutableState<Boolean>, val printFlag: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // copy keeps every other field of baseCode; each Color is stored as a packed ARGB int, so
        // an opaque Color.Red becomes 0xFFFF0000, which is -65536 as an Int.
        val updated = baseCode.copy(
            foregroundColor = startDate.value.toArgb(),
            backgroundColor = endDate.value.toArgb(),
            logoType = sizeIndex.intValue,
            // Keeps the stored image when no new one was picked
            customLogoUri = imageUri.value?.toString() ?: baseCode.customLogoUri,
            customLogoSize = colorIndex.intValue,
            styleType = note.value,
            gradientStartColor = expiry.value.toArgb(),
            gradientEndColor = reminder.value.toArgb(),
            gradientType = quality.intValue,
            customAlpha = margin.intValue,
            animationType = scale.intValue,
            modifiedAt = OffsetDateTime.now()
        )
        updated.modifiedAt = OffsetDateTime.now()
        // If this call throws, the launch below never runs, so no completion action is shown for a
        // failed save.
        state.codeStore.dao.updateCode(updated)
        // The completion is launched in the stored scope, not the coroutineScope parameter, and on
        // Dispatchers.Main, whatever dispatcher the save ran on.
        scope.launch(Dispatchers.Main, block = ShowResultJob(onSaved, activity, lifecycleOwner, saveFlag, exportFlag, shareFlag, printFlag))
    }

    /**
     * Runs the save completion action with the four flags and the beautify placement. It must run
     * on the main thread because it touches Compose state and the activity.
     */
    class ShowResultJob(val onSaved: () -> Unit, val activity: Activity, val lifecycleOwner: Lifecycle, val saveFlag: MutableState<Boolean>, val exportFlag: MutableState<Boolean>, val shareFlag: MutableState<Boolean>, val printFlag: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(coroutineScope: CoroutineScope) {
            // The action is built and invoked in one step and nothing is kept, so each run of this
            // job creates a new action.
            FolderActionLauncher.createInterstitialAction(onSaved, saveFlag, exportFlag, shareFlag, printFlag, activity, lifecycleOwner, AdEventKeys.createBeautifyAd, true).invoke()
        }
    }
}

/*
 * Builds two buttons inside a flow row from state holders passed in once at construction. One
 * button runs a ResultCoroutineLauncher and the other a ResultLaunchAction, both built from the
 * same fifteen values. invoke must run inside composition, where each action is remembered across
 * recompositions.
 */
package app.ui.create

import android.app.Activity
import android.net.Uri
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import app.entity.CodeCreatedEntity
import androidx.compose.foundation.layout.FlowRowScope

internal class CreateOptionsFlowRow(
    private val navigator: SnackbarHostState,
    private val onScanClick: CoroutineScope,
    private val onCreateClick: CoroutineScope,
    private val showPreview: MutableState<Boolean>,
    private val showHint: MutableState<Boolean>,
    private val showWarning: MutableState<Boolean>,
    private val showNotice: MutableState<Boolean>,
    private val showAds: MutableState<Boolean>,
    private val itemsState: MutableState<List<CodeCreatedEntity>>,
    private val imageUriState: MutableState<Uri?>,
    private val nameState: MutableState<String>,
    private val textState: MutableState<String>,
    private val enabledState: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle
) {

    @Composable
    operator fun invoke(flowRow: FlowRowScope) {
            // The key list leaves out navigator, showAds and the items, image, name, text and
            // enabled holders, so replacing only one of those keeps the earlier action.
            val iconAction = remember(onScanClick, activity, onCreateClick, lifecycleOwner, showPreview, showHint, showWarning, showNotice) {
                ResultCoroutineLauncher(
                    navigator, onScanClick, onCreateClick, showAds, itemsState, imageUriState,
                    nameState, textState, enabledState, showPreview, showHint,
                    showWarning, showNotice, activity, lifecycleOwner
                )
            }
            // The remembered action is cast to a no-argument function for onClick, and the button
            // body comes from a shared lambda in CreateButtonLambdas.
            Button(iconAction as () -> Unit, content = CreateButtonLambdas.iconButton)
            // Uses the same keys as the first action, so both actions are rebuilt together.
            val pdfAction = remember(onScanClick, activity, onCreateClick, lifecycleOwner, showPreview, showHint, showWarning, showNotice) {
                ResultLaunchAction(
                    navigator, onScanClick, onCreateClick, showAds, itemsState, imageUriState,
                    nameState, textState, enabledState, showPreview, showHint,
                    showWarning, showNotice, activity, lifecycleOwner
                )
            }
            Button(pdfAction as () -> Unit, content = CreateButtonLambdas.pdfButton)
    }
}

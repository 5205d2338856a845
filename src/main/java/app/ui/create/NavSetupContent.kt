/*
 * Shows an icon button whose click runs a SetupClickAction built from the completion callback,
 * four boolean states, the activity and a lifecycle.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle

class NavSetupContent(
    val onDone: () -> Unit,
    val flagA: MutableState<Boolean>,
    val flagB: MutableState<Boolean>,
    val flagC: MutableState<Boolean>,
    val flagD: MutableState<Boolean>,
    val activity: Activity,
    val lifecycleOwner: Lifecycle
) {
    @Composable
    operator fun invoke() {
        // The action is rebuilt only when one of the listed keys changes, so recompositions keep
        // the same click handler instance.
        val onClick = remember(activity, lifecycleOwner, flagA, flagB, flagC, flagD, onDone) {
            SetupClickAction(onDone, flagA, flagB, flagC, flagD, activity, lifecycleOwner)
        }
        IconButton(onClick = onClick, content = SetupIcons.actionIcon)
    }
}

/*
 * Draws a list item made of a card followed by a clickable row with an animation icon, whose label
 * comes from MessageTextLambda reading the shared onNavigate int state. Clicking builds an action
 * with FolderActionLauncher.createInterstitialAction and runs it at once. The action gets a toggle
 * of that int, four boolean states, the activity, the lifecycle and the createBeautifyAd key. When
 * the toggle runs, onNavigate changes and the label follows the new value.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Animation
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys

class ListItemLambda(
    private val onNavigate: MutableIntState,
    private val onFlash: MutableState<Boolean>,
    private val onBarcodeScanned: MutableState<Boolean>,
    private val showGuide: MutableState<Boolean>,
    private val showScoreDialog: MutableState<Boolean>,
    private val context: Activity,
    private val lifecycleOwner: Lifecycle
) {
    /**
     * The toggle maps 0 to 1 and every other value to 0, so 0 becomes 1, 1 becomes 0, and an
     * unexpected 5 also becomes 0.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        }
        // The click goes through the ad gate with the beautify placement, so the toggle only
        // happens when the gate runs its first argument.
        ClickableRow(
    Icons.Outlined.Animation,
    2131886255,
    onClick = {
        FolderActionLauncher.createInterstitialAction(
            { onNavigate.intValue = if (onNavigate.intValue == 0) 1 else 0 },
            onFlash, onBarcodeScanned, showGuide, showScoreDialog,
            context, lifecycleOwner, AdEventKeys.createBeautifyAd, true
        ).invoke()
    }
    ) {
        // A new MessageTextLambda is built over the same onNavigate state on each composition, so
        // the label reads the value the toggle last wrote.
        MessageTextLambda(onNavigate)()
    }
}
}

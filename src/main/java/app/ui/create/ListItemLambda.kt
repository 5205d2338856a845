package app.ui.create

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import app.scanner.AdEventKeys

class ListItemLambda(
    private val onNavigate: MutableIntState,
    private val onFlash: MutableState<Boolean>,
    private val onBarcodeScanned: MutableState<Boolean>,
    private val showGuide: MutableState<Boolean>,
    private val showScoreDialog: MutableState<Boolean>,
    private val context: Activity,
    private val lifecycleOwner: LifecycleOwner
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // The card has no content and is drawn as a separate sibling before the row, not around
        // it.
        Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        }
        // The click goes through listener with the HOME_SCREEN key, so the toggle only happens
        // when listener runs its first argument.
        ClickableRow(
    O0.b.a(),
    2131886255,
    onClick = {
        listener(
            { onNavigate.intValue = if (onNavigate.intValue == 0) 1 else 0 },
            onFlash, onBarcodeScanned, showGuide, showScoreDialog,
            context, lifecycleOwner, AdEventKeys.HOME_SCREEN, true
        ).invoke()
    }
    ) {
        MessageTextLambda(onNavigate)()
    }
}
}

/*
 * Supplies a second full-width, clickable lazy-list row built like ActionItemOne, but it draws
 * ScanComposables.emptyCard through Z_2.b and sends taps to a MultiRouteAction.
 */
package app.callback

import Q0.Z_2
import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.Modifier

/**
 * LazyListContent passes onAction as onClick and places this row after spacerTwenty, below
 * ActionItemOne.
 */
class ActionItemTwo(
    private val onClick: () -> Unit,
    private val showAbout: MutableState<Boolean>,
    private val showHelp: MutableState<Boolean>,
    private val showSettings: MutableState<Boolean>,
    private val showExport: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // A fresh MultiRouteAction is built on each recomposition from the same constructor
        // values; it gets 2 as its first argument, where ActionItemOne gives NavigationAction 3.
        Z_2.b(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .fillMaxWidth(fraction = 1f)
                .clickable(
                    onClick = MultiRouteAction(
                        2,
                        onClick,
                        showAbout,
                        showHelp,
                        showSettings,
                        showExport,
                        activity,
                        lifecycleOwner
                    )
                ),
            content = ScanComposables.emptyCard

        )
    }
}

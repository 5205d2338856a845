package app.ui.create

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner

/**
 * List item: a full-width card, then a clickable row for full-screen encryption with
 * ProgressContent as its trailing view.
 */
internal class SecurityScreenItem(
    private val securityState: MutableIntState,
    private val passwordSet: MutableState<Boolean>,
    private val biometricEnabled: MutableState<Boolean>,
    private val autoLockEnabled: MutableState<Boolean>,
    private val warningShown: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The card takes its content from a shared lambda, so it captures none of this item's
        // state.
        Card(
            modifier = Modifier.fillMaxWidth(1F).padding(vertical = 8.dp),
            content = ComposableSingletons.cardTwoLambda
        )
        ClickableRow(
            icon = O0.I_2.a(),
            title = R.string.full_screen_encryption,
            onClick = remember(
                activity,
                lifecycleOwner,
                passwordSet,
                biometricEnabled,
                autoLockEnabled,
                warningShown
            ) {
                ShareUriLauncher(
                    activity,
                    lifecycleOwner,
                    passwordSet,
                    biometricEnabled,
                    autoLockEnabled,
                    warningShown
                )
            },
            view = ProgressContent(
                securityState,
                passwordSet,
                biometricEnabled,
                autoLockEnabled,
                warningShown,
                activity,
                lifecycleOwner
            )
        )
    }
}

/*
 * Composes one lazy-list entry for security settings: a full-width card followed by a clickable
 * row labelled with the full screen encryption string. A click on the row runs a remembered
 * ShareUriLauncher. The row's trailing slot shows ProgressContent, the only part that receives
 * securityState.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Opacity
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

internal class SecurityScreenItem(
    private val securityState: MutableIntState,
    private val passwordSet: MutableState<Boolean>,
    private val biometricEnabled: MutableState<Boolean>,
    private val autoLockEnabled: MutableState<Boolean>,
    private val warningShown: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Card(
            modifier = Modifier.fillMaxWidth(1F).padding(vertical = 8.dp),
            content = ComposableSingletons.cardTwoLambda
        )
        // The row is a sibling of the Card, not part of it. The card's content comes from
        // ComposableSingletons.cardTwoLambda.
        ClickableRow(
            icon = Icons.Outlined.Opacity,
            labelRes = R.string.full_screen_encryption,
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
            trailing = { ProgressContent(
                securityState,
                passwordSet,
                biometricEnabled,
                autoLockEnabled,
                warningShown,
                activity,
                lifecycleOwner
            )() }
        )
    }
}

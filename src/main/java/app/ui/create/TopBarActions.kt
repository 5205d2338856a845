/*
 * Supplies the actions slot of a top bar as a composable that takes the RowScope and draws one
 * icon button with a check mark. Pressing it calls onNavigate directly, with no interstitial
 * action built in between, unlike the back button in TopBarLambda. The icon has no content
 * description, so it carries no label for accessibility services.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import app.create.viewmodel.CreateSecurityViewModel
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope

class TopBarActions(
    private val onNavigate: () -> Unit,
    private val viewModel: CreateSecurityViewModel,
    private val historyDateViewModel: CreateSecurityViewModel,
    private val scope: CoroutineScope,
    private val showBottomSheet: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
    private val sheetState: MutableState<Boolean>,
    private val isAdLockDismissed: MutableState<Boolean>,
    private val showEncryptionDialog: MutableState<Boolean>,
    private val enabledState: MutableState<String>,
    private val visitCount: MutableState<Boolean>,
    private val isDecrypting: MutableState<OffsetDateTime>,
    private val showTransferDialog: MutableState<OffsetDateTime>,
    private val readScore: MutableState<Boolean>,
    private val encryptionKey: MutableState<String>,
    private val isNetworkAvailable: MutableState<TextFieldValue>,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner
){

    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        // Of the constructor's values, only onNavigate is read here. What the press leads to is
        // decided by whoever built this object and passed that lambda in.
        IconButton(
            onClick = {
                onNavigate()
            }
        ) {
            Icon(Icons.Default.Check, contentDescription = null)
        }
    }

}

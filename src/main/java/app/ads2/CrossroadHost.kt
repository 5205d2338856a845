/*
 * Builds a text-entry screen with a top bar holding a back button, a title, a multi-line text
 * field and a submit button pinned to the bottom. Three states tie it together: the typed text, a
 * submission-in-progress flag and an exit flag. The text goes from the field into inputState,
 * which also drives the supporting text, the error style and the button's enabled check. The
 * button action receives all three states and the context, and showDialog gets the exit flag
 * together with onBack.
 */
package app.ads2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.ScreenDefaults
import app.admob.ui.showDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CrossroadHost(onBack: Function0<Unit>) {
        val context = LocalContext.current

        // Saved with rememberSaveable, so typed text survives configuration changes, while the two
        // flags below start again as false.
        val statusState = rememberSaveable { mutableStateOf("") }

        // True while a submission runs; it disables the button and is shared with the button's
        // action and its content.
        val confirmState = remember { mutableStateOf(false) }

        // Shared by showDialog and the button action, so the action can drive the dialog through
        // this flag.
        val exitState = remember { mutableStateOf(false) }

        showDialog(
            exitState,
            onBack
        )

        Scaffold(
            topBar = {
                            val shape = CrossroadComposables.titleContent
                            val binder = CrossroadWrapper(onBack)

                            TopAppBar(
                                title = shape, navigationIcon = { binder.Content() }
                            )
            },
            contentWindowInsets = ScreenDefaults.contentInsets
        ) { paddingValues ->
                            val end = Modifier
                            // Scaffold padding comes first to keep the column clear of the top bar
                            // and insets, then 20 dp margins are added on each side.
                            val rowModifier = end.padding(paddingValues).padding(horizontal = 20f.dp)

                            Column(rowModifier, horizontalAlignment = Alignment.Start) {

                            Spacer(end.height(16f.dp))

                            val titleValue = stringResource(2131886442)

                            Text(
                                titleValue,
                                color = MaterialTheme.colorScheme.primary,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleLarge
                            )

                            Spacer(end.height(24f.dp))
                            val inputState = statusState
                            val inputValue = inputState.value

                            val inputAction: (String) -> Unit = { inputState.value = it }

                            val modifierValue = end.fillMaxWidth(1.0f).height(200f.dp)
                            // Only styles the field as an error: 499 characters is fine and 500 is
                            // flagged, but the text is never cut, so longer input is still
                            // accepted.
                            val isOverLimit = inputState.value.length >= 500

                            val widthValue = CrossroadComposables.inputLabel

                            // Reads the same state holder as the field, so the supporting text
                            // follows each keystroke.
                            val inputBinder = HostOverlayLambda(inputState)

                            OutlinedTextField(
                                inputValue,
                                inputAction,
                                modifierValue,
                                label = widthValue,
                                supportingText = { inputBinder() },
                                isError = isOverLimit
                            )

                            // Takes all remaining height in the column, which pushes the button
                            // down to the bottom.
                            Spacer(end.weight(1.0f))

                            // Keys are the context and the state holder object, not its text, so
                            // the action is rebuilt only when one of these objects changes, not on
                            // each keystroke.
                            val handleAction = remember(context, inputState) {
                                HostButtonLambda(
                                    exitState, confirmState, inputState, context
                                )
                            }

                            val layoutModifier = end.fillMaxWidth(1.0f).height(56f.dp)

                            // The button stays disabled while the text is blank or a submission is in progress
                            val isEnabled = !inputState.value.isBlank() && !confirmState.value

                            val buttonBinder = HostButtonContent(confirmState)

                            Button(
                                handleAction, layoutModifier, isEnabled
                            ) { buttonBinder() }

                            Spacer(end.height(24f.dp))
                            }
        }
}

/*
 * Renders a form with an ssid field, a tab row choosing a SecurityType and, unless the third tab
 * is chosen, a password field. The three values live in remembered states, and one WifiQrUpdater
 * built over them and the caller's content is passed to both fields and to each tab click. The tab
 * index is stored apart from securityState; each SelectionAction receives both, together with its
 * own index and type.
 */
package app.social

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.colorpicker.LabeledButton

@Composable
fun QrResultContent(content: MutableState<String>) {
    val ssidState = remember { mutableStateOf("") }
    val securityState = remember { mutableStateOf(SecurityType.WPA) }
    val passwordState = remember { mutableStateOf("") }

    val updateContent = WifiQrUpdater(ssidState, securityState, passwordState, content)

    LabeledButton(
        Modifier,
        ssidState,
        2131886351,
        KeyboardType.Text,
        ImeAction.Done,
        true,
        updateContent
    )

    // Starts at tab 0 whatever securityState holds.
    val selectedIndexState = remember { mutableIntStateOf(0) }
    val pressedIndex = selectedIndexState.intValue

    val modifier = Modifier.padding(20.dp)

    TabRow(
        pressedIndex,
        modifier
    ) {
        // The position in entries is the tab index that the password check below compares against.
        SecurityType.entries.forEachIndexed { index, type ->
            val pressed = selectedIndexState.intValue == index
            val onPressed = remember(index, type, updateContent) {
                SelectionAction(index, securityState, type, updateContent, selectedIndexState)
            }

            Tab(
                selected = pressed,
                onClick = { onPressed.invoke() },
                text = { SecurityLabel(type)() }
            )
        }
    }

    // The password field is hidden when the third security tab is selected.
    if (selectedIndexState.intValue != 2) {
        // When hidden, passwordState keeps its last value.
        LabeledButton(
            Modifier,
            passwordState,
            2131886352,
            KeyboardType.Password,
            ImeAction.Done,
            true,
            updateContent
        )
    }
}

/*
 * Shows an outlined text field that reads and writes a MutableState string and tells the form
 * after each change. Keyboard type, IME action and line mode are passed through to the keyboard
 * options. The field's label comes from a string resource id.
 */
@file:JvmName("LabeledButton")

package app.colorpicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * A labelled text field of a create form, bound to [texto]; [onChange] runs after each edit, so the
 * form can rebuild its code text.
 */
@Composable
@JvmName("LabeledButton")
fun LabeledButton(
    modifier: Modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
    texto: MutableState<String>,
    metalabel: Int,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    singleLine: Boolean = false,
    onChange: () -> Any?,
) {
    // onValueChange stores the new text before it calls onChange. So onChange already reads the
    // edited value from texto. The value onChange returns is ignored. With the default
    // ImeAction.Next, the keyboard shows a Next action instead of Done.
    OutlinedTextField(
        value = texto.value,
        onValueChange = { texto.value = it; onChange() },
        modifier = modifier,
        label = { Text(stringResource(metalabel)) },
        singleLine = singleLine,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
    )
}

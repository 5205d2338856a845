/*
 * Lays out the body of the password dialog card: a title, a body text, a masked single-line field
 * and a right-aligned row with a text button and a filled button. The password lives in a
 * MutableState owned by the caller, and each edit is written straight into it, so whoever holds
 * that state sees the current entry when either callback fires. The field label and button texts
 * come from the shared lambdas in DialogLambdas.
 */
package app.scan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

class PasswordCardContent(
    val password: MutableState<String>,
    val onCancel: () -> Unit,
    val onDecrypt: () -> Unit,
) {
    @Composable
    fun invoke(cardScope: ColumnScope) {
            Column(Modifier.padding(16.0f.dp), Arrangement.Top, Alignment.Start) {
            Text(stringResource(2131886798), style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(8.0f.dp))
            Text(stringResource(2131886796), style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(16.0f.dp))
            // Reading the state here subscribes this composable to it, so each keystroke
            // recomposes the field with the new text.
            val value = password.value
            val fieldModifier = Modifier.fillMaxWidth(1.0f)
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            // Only the on-screen text is masked; the stored password stays plain text.
            val visualTransformation = PasswordVisualTransformation()
            // The change callback is remembered and recreated only when the password state changes
            val onPasswordChange = remember(password) { { newValue: String -> password.value = newValue } }
            OutlinedTextField(value, onPasswordChange, fieldModifier, label = DialogLambdas.headerContent, visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, singleLine = true)
            Spacer(Modifier.height(16.0f.dp))
            val rowModifier = Modifier.fillMaxWidth(1.0f)
            // Arrangement.End pushes the buttons to the right edge, with cancel first and decrypt
            // last, 8dp apart.
            Row(rowModifier, Arrangement.End, Alignment.Top) {
            TextButton(onCancel, content = DialogLambdas.textButtonContent)
            Spacer(Modifier.width(8.0f.dp))
            Button(onDecrypt, content = DialogLambdas.buttonContent)
            }
            }
    }
}

/*
 * Collects contact details in nine remembered text states and writes them into the caller's
 * content state as one MECARD string. Every field gets the same onChange callback, so any call
 * rebuilds the whole string from the current value of all nine fields. First and last name sit
 * side by side in a row, and the other fields stack below it. Each field has a keyboard type
 * suited to its data, and only the last field ends input with Done.
 */
@file:JvmName("ContactFormScreen")

package app.social

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.colorpicker.LabeledButton

@Composable
fun ContactFields(content: MutableState<String>) {
    // These states start empty and belong to this composition, so content keeps its old value
    // until onChange first runs. Example: with first name Ana, last name Ruiz, telephone 123 and
    // the rest empty, content becomes
    // MECARD:N:Ruiz,Ana;TEL:123;ORG:;TITLE:;EMAIL:;URL:;ADR:;NOTE:;; with the last name placed
    // first in the N part.
    val firstName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    val tel = remember { mutableStateOf("") }
    val org = remember { mutableStateOf("") }
    val title = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val url = remember { mutableStateOf("") }
    val adr = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }

    // Rebuilds the contact text from all fields
    val onChange: () -> Unit = {
        content.value = "MECARD:N:${lastName.value},${firstName.value};TEL:${tel.value};ORG:${org.value};" +
            "TITLE:${title.value};EMAIL:${email.value};URL:${url.value};ADR:${adr.value};NOTE:${note.value};;"
    }

    // Each name field has weight 1f, so the two split the row evenly, after the 20 dp side padding
    // and the 10 dp spacer between them.
    Row(modifier = Modifier.padding(horizontal = 20.dp)) {
        // Nombre, Apellido
        LabeledButton(
            modifier = Modifier.weight(1f),
            texto = firstName,
            metalabel = 2131886336,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            onChange = onChange
        )
        Spacer(modifier = Modifier.width(10.dp))
        LabeledButton(
            modifier = Modifier.weight(1f),
            texto = lastName,
            metalabel = 2131886337,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            onChange = onChange
        )
    }

    // Telefono
    LabeledButton(
        texto = tel,
        metalabel = 2131886341,
        keyboardType = KeyboardType.Phone,
        imeAction = ImeAction.Next,
        onChange = onChange
    )

    // Organización
    LabeledButton(
        texto = org,
        metalabel = 2131886339,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
        onChange = onChange
    )

    // Cargo
    LabeledButton(
        texto = title,
        metalabel = 2131886342,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
        onChange = onChange
    )

    // Email
    LabeledButton(
        texto = email,
        metalabel = 2131886335,
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Next,
        onChange = onChange
    )

    // Url
    LabeledButton(
        texto = url,
        metalabel = 2131886343,
        keyboardType = KeyboardType.Uri,
        imeAction = ImeAction.Next,
        onChange = onChange
    )

    // Address
    LabeledButton(
        texto = adr,
        metalabel = 2131886334,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
        onChange = onChange
    )

    // Nota
    LabeledButton(
        texto = note,
        metalabel = 2131886338,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done,
        onChange = onChange
    )
}

/*
 * Lays out a full-width column with a hint line and two outlined text fields, one for the title
 * and one for the description. Each field shows its MutableState value and writes every edit back
 * into that same state, so whoever owns titleState and subtitleState sees the typed text without
 * any callback. The title field's leading icon is a CardTitleContent built on iconState, which
 * uses that int as the tint colour.
 */
package folder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.R

/** Card body: a hint text followed by the title and the description fields. */
class ElevatedCardContent(
    val iconState: MutableIntState,
    val titleState: MutableState<String>,
    val subtitleState: MutableState<String>
) {

    @Composable
    fun Content() {
            // Padding of 16 dp on all sides and 16 dp of space between the three children, which
            // line up at the start edge.
            Column(Modifier.fillMaxWidth(1.0f).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {

            // The hint, title field and description field are emitted inside the column.
            val hintText = stringResource(R.string.long_press_hint)
            val textStyle = MaterialTheme.typography.titleMedium
            Text(hintText, fontWeight = FontWeight.SemiBold, style = textStyle)

            // This field is single-line with sentence capitalisation. A new CardTitleContent is
            // made here each time the icon is composed, and it reads iconState.intValue, so a
            // colour change shows up in the icon.
            OutlinedTextField(
                titleState.value,
                { titleState.value = it },
                Modifier.fillMaxWidth(1.0f),
                label = FolderEditComposables.secondaryText,
                leadingIcon = { CardTitleContent(iconState).Content() },
                keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences),
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )

            // Unlike the title field, this field is not single-line and shows up to 3 lines.
            OutlinedTextField(
                subtitleState.value,
                { subtitleState.value = it },
                Modifier.fillMaxWidth(1.0f),
                label = FolderEditComposables.textBlock,
                leadingIcon = FolderEditComposables.descriptionIcon,
                keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences),
                singleLine = false,
                maxLines = 3,
                shape = RoundedCornerShape(12.dp)
            )
            }
    }
}

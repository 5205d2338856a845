/*
 * Draws one slot of a date row, chosen by kind. Kind 0 reads a MutableState<OffsetDateTime> and
 * shows only its calendar date in ISO form, aligned to the end. Any other kind treats state as an
 * optional click action and draws an icon button only when that action is non-null.
 */
package app.colorpicker

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextAlign
import app.ui.create.DialogSingletons
import java.time.OffsetDateTime

internal class DateSlotLambda(private val kind:  Int, private val state: Any? = null, )
{
    @Composable
    fun Content()
    {
        when(kind)
        {
            0 ->
            {
                val state =  state as MutableState<OffsetDateTime>
                Text(text = state.value.toLocalDate().toString(), textAlign = TextAlign.End)
            }

            else ->
            {
                (state as (() -> Unit)?)?.let{ deletr ->
                IconButton(onClick = deletr, content = DialogSingletons.dialogIconLambda )
                }
            }
        }
    }
}

/*
 * Draws one slot of a time row. Kind 0 shows the normalized local time of an OffsetDateTime state.
 * Other kinds draw an icon button.
 */
package app.colorpicker

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextAlign
import app.ui.create.DialogSingletons
import java.time.OffsetDateTime
import util.normalized

internal class TimeSlotLambda(private val kind: Int, private val state: Any? = null, )
{
    @Composable
    fun Content()
    {
        when(kind)
        {
        0 ->
        {
            val  state   =   state as MutableState<OffsetDateTime> 
            Text(text = state.value.toLocalTime().normalized().toString(), textAlign = TextAlign.End)
        }

        else ->
        {
            // Unlike DateSlotLambda, the cast here is to a non-null function type, so a null state
            // throws instead of drawing nothing.
            IconButton(onClick =state as () -> Unit, content = DialogSingletons.dialogIconLambda )
        }
        }
    }
}

package app.colorpicker

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextAlign
import app.navigation.ComposableLambdas
import app.time.toPickerTime
import java.time.OffsetDateTime

/**
 * kind 0 shows the picker time of a MutableState<OffsetDateTime>; any other kind needs a non-null
 * click action.
 */
internal class TimeSlotLambda(private val kind: Int, private val state: Any? = null, ) : Function3<Any, Any, Any, Any>
{
    override fun invoke(arg1: Any, arg2: Any, arg3: Any): Any
    {
        when(kind)
        {
        0 ->
        {
            val  state   =   state as MutableState<OffsetDateTime> 
            Text(text = state.value.toLocalTime().toPickerTime().toString(), textAlign = TextAlign.End)
        }

        else ->
        {
            // Unlike the date slot, a null state here throws on the cast instead of hiding the
            // button.
            IconButton(onClick =state as () -> Unit, content = ComposableLambdas.iconLambda )
        }
        }
        return Unit
    }
}

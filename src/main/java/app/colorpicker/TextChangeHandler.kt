/*
 * Text-change callback that stores the new text, then calls buildEvents, which can therefore read
 * it.
 */
package app.colorpicker

import androidx.compose.runtime.MutableState

internal class TextChangeHandler(
    private val nameValue: MutableState<String>,
    private val buildEvents: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String){
        nameValue.value = value
        buildEvents()
    }
}

/*
 * Handles a one-argument callback in one of two modes fixed at construction. Mode 0 writes the
 * argument into a string state. Any other mode treats it as a result list and either selects the
 * first entry or launches the view model's fallback task.
 */
package app.ui.create

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.SelectionTasks
import viewmodel.SelectionViewModel

class ValueOrFirstCallback(
    val _viewModelInternal: Any?,
    val _extraDummyParam: Int,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?) {
        if (_extraDummyParam == 0) {
            val text = p1 as String
            (_viewModelInternal as MutableState<String>).value = text
        } else {
            val results = p1 as List<Q8.a_2>?
            val owner = _viewModelInternal as SelectionViewModel
            // A null list, an empty list, or a first entry whose a.b() is null all lead to the
            // fallback. Only the first entry is ever examined.
            if (results != null && results.isNotEmpty() && results.first().a.b() != null) {
                owner.select(results.first())
            } else {
                // No usable first entry: the view model runs its fallback task instead.
                owner.viewModelScope.launch(
                    block = SelectionTasks.NoResultTask(owner, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}

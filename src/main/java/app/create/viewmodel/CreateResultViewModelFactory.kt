/*
 * Builds a CreateResultViewModel for codeId. modelClass is ignored, and the cast to T is
 * unchecked.
 */
package app.create.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CreateResultViewModelFactory(private val codeId: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CreateResultViewModel(codeId) as T
    }
}

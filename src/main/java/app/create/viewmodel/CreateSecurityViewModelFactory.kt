/*
 * Builds a CreateSecurityViewModel bound to one codeId for every request. modelClass is not
 * consulted, and the cast to T is unchecked.
 */
package app.create.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CreateSecurityViewModelFactory(private val codeId: Int)
    : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CreateSecurityViewModel(codeId) as T
        }
    }

/*
 * Lets ViewModelProvider build a ScanResultViewModel bound to a scan id that a no-argument
 * constructor cannot receive.
 */
package app.scan.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ScanResultViewModelFactory(private val scanId: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ScanResultViewModel(scanId) as T
    }
}

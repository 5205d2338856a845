/*
 * Click handler that launches executeResultSelection for its item on the main dispatcher in the
 * given scope, passing onItemSelected through. invoke returns as soon as the coroutine is
 * launched.
 */
package app.callback

import app.entity.CodeScannedEntity
import app.scan.viewmodels.ScanResultRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SelectResultAction(
  private val item: CodeScannedEntity,
  private val scanResultRepository: ScanResultRepository,
  private val onItemSelected: (headerCount: Int) -> Unit,
  private val scope: CoroutineScope
) : () -> Unit {
  override fun invoke() {
    // If scope is cancelled before this coroutine finishes, the selection work stops with it.
    scope.launch(context = Dispatchers.Main) {
      executeResultSelection(
        onItemSelected = onItemSelected,
        item = item,
        scanResultRepository = scanResultRepository
      )
    }
  }
}

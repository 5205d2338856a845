/*
 * A suspend function object that ignores the scope it is given and passes the entity it was built
 * with to the view model's update each time it is invoked.
 */
package app.callback

import app.entity.CodeScannedEntity
import app.scan.viewmodels.ScanResultViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The star action's write: stores the scan's row as it now stands.
 */
class UpdateScanTime(
    private val viewModel: ScanResultViewModel,
    private val entity: CodeScannedEntity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.update(entity)
    }
}

/*
 * Click handler that wraps a SelectResultAction for its item and passes it to runScanAction as the
 * callback, together with the four state flags, the activity and the lifecycle owner. Because that
 * action is local, the selection only runs if runScanAction invokes it.
 */
package app.callback

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.entity.CodeScannedEntity
import app.scan.viewmodels.ScanResultRepository
import kotlinx.coroutines.CoroutineScope

internal class ShowResultAction(
  private val item: CodeScannedEntity,
  private val scanResultRepository: ScanResultRepository,
  private val onItemSelected: (headerCount: Int) -> Unit,
  private val scope: CoroutineScope,
  private val activity: Activity,
  private val lifecycleOwner: LifecycleOwner,
  private val isSelectMode: MutableState<Boolean>,
  private val isExporting: MutableState<Boolean>,
  private val isDeleting: MutableState<Boolean>,
  private val isBusy: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    // A new SelectResultAction is built on every click, carrying the item, repository, callback
    // and scope this handler was built with.
    val localSelectAction = SelectResultAction(
      item = item,
      scanResultRepository = scanResultRepository,
      onItemSelected = onItemSelected,
      scope = scope
    )

    // 运行通用扫描操作
    runScanAction(
      localSelectAction,
      isSelectMode,
      isExporting,
      isDeleting,
      isBusy,
      activity,
      lifecycleOwner
    )
  }
}

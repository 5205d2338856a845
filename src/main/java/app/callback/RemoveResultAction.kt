/*
 * Click handler that removes the result at a fixed position from the repository's results flow,
 * then runs runScanAction with no callback.
 */
package app.callback

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.scan.viewmodels.ScanResultRepository

/**
 * 从仓库的结果列表中删除指定位置的结果，然后执行 [runScanAction]。
 */
internal class RemoveResultAction(
  private val scanResultRepository: ScanResultRepository,
  private val dataIndex: Int,
  private val activity: Activity,
  private val lifecycleOwner: LifecycleOwner,
  private val isSelectMode: MutableState<Boolean>,
  private val isExporting: MutableState<Boolean>,
  private val isDeleting: MutableState<Boolean>,
  private val isBusy: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    val localFlow = scanResultRepository.resultsFlow
    // The list is copied and then assigned back, so the flow's value is replaced by a new list
    // rather than changed in place.
    val current = localFlow.value.toMutableList()
    // An index outside the list, such as 5 in a 3-item list, skips the removal, but runScanAction
    // still runs.
    if (dataIndex in current.indices) {
      current.removeAt(dataIndex)
      localFlow.value = current
    }
    runScanAction(null, isSelectMode, isExporting, isDeleting, isBusy, activity, lifecycleOwner.lifecycle)
  }
}

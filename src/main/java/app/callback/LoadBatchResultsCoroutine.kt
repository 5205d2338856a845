package app.callback

import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.entity.CodeScannedEntity
import app.scan.viewmodels.ScanResultRepository

/**
 * 从 ScanResultRepository 加载批量结果，并在存在时执行操作。
 *
 * 加载完成后：
 * - 如果仓库返回非空列表，则显示一个包含结果数量的 Toast，然后执行 [runScanAction]（回调为 onRefresh）。
 * - 无论结果如何（包括出错时），最后都会将 isLoading 设置为 false。
 *
 * @param scanResultRepository 仓库，用于请求存储的结果。
 * @param activity Activity，用于显示 Toast。
 * @param onRefresh 结果非空时交给 [runScanAction] 的回调。
 * @param lifecycleOwner 传给 [runScanAction] 的生命周期所有者。
 * @param isLoading 指示加载进度的可变状态标志；函数返回时设置为 false。
 */
internal suspend fun loadBatchResults(
  scanResultRepository: ScanResultRepository,
  activity: Activity,
  onRefresh: () -> Unit,
  lifecycleOwner: LifecycleOwner,
  isSelectMode: MutableState<Boolean>,
  isExporting: MutableState<Boolean>,
  isDeleting: MutableState<Boolean>,
  isBusy: MutableState<Boolean>,
  isLoading: MutableState<Boolean>
) {
  // The finally block clears isLoading even when loadResults throws or the coroutine is cancelled,
  // so the loading indicator cannot stay on after a failure.
  try {
    // 获取所有扫描结果
    val codescannedItemList: List<CodeScannedEntity> = scanResultRepository.loadResults()
    // 存在结果时显示结果总数并执行操作
    if (codescannedItemList.isNotEmpty()) {
      // An empty list shows no Toast and skips runScanAction entirely; only a non-empty result
      // reports its count, e.g. 3 stored results put 3 into the string.
      Toast.makeText(
        activity,
        activity.getString(R.string.try_later_to_receive_results, codescannedItemList.size),
        Toast.LENGTH_SHORT
      ).show()
      
      // runScanAction gets onRefresh plus the shared mode flags, so it runs with the same select,
      // export, delete and busy states the screen uses.
      runScanAction(
        onRefresh,
        isSelectMode,
        isExporting,
        isDeleting,
        isBusy,
        activity,
        lifecycleOwner.lifecycle
      )
    }
  } finally {
    // 无论结果如何，都始终清除加载状态
    isLoading.value = false
  }
}

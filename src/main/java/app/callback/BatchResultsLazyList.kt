package app.callback

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.entity.CodeScannedEntity
import app.scan.viewmodels.ScanResultRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 向 LazyListScope 添加数据驱动的结果项。
 *
 * 将每个 [CodeScannedEntity] 映射到具有选择和删除回调的 [BatchScanResultItem]。
 *
 * @param items 状态持有的扫描结果列表。
 * @param scanResultRepository 用于删除结果的仓库。
 * @param activity Activity context.
 * @param lifecycleOwner Lifecycle owner.
 * @param isSelectMode Whether multi-select mode is active.
 * @param isExporting Whether an export operation is in progress.
 * @param isBusy Busy state flag.
 * @param onItemSelected Callback handed to the selection action of a result item.
 * @param scope Coroutine scope used for launching per-item asynchronous work.
 */
internal fun LazyListScope.BatchResultsLazyList(
  items: MutableState<List<CodeScannedEntity>>,
  scanResultRepository: ScanResultRepository,
  activity: Activity,
  lifecycleOwner: LifecycleOwner,
  isSelectMode: MutableState<Boolean>,
  isExporting: MutableState<Boolean>,
  isDeleting: MutableState<Boolean>,
  isBusy: MutableState<Boolean>,
  onItemSelected: (headerCount: Int) -> Unit,
  scope: CoroutineScope
) {
  // 从数据填充数据项目
  val onItemSelectedList = items.value

  // No key is given, so rows are identified by position; deleting a row shifts the index-keyed
  // state of every row after it.
  items( // itemScope为LazyItemScope
    count = onItemSelectedList.size,
    contentType = { null }
  ) { dataIndex ->
    BatchResultItemContent(
      dataIndex = dataIndex,
      items = onItemSelectedList,
      scanResultRepository = scanResultRepository,
      activity = activity,
      lifecycleOwner = lifecycleOwner,
      isSelectMode = isSelectMode,
      isExporting = isExporting,
      isDeleting = isDeleting,
      isBusy = isBusy,
      onItemSelected = onItemSelected,
      scope = scope
    )
  }
}

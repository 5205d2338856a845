/*
 * Renders the batch result at position dataIndex of items through BatchScanResultItem, giving it a
 * delete handler and a select handler. Both handlers share the same activity, lifecycle owner and
 * four MutableState flags, and each is remembered so it is rebuilt only when one of its keys
 * changes.
 */
package app.callback

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import app.entity.CodeScannedEntity
import app.scan.viewmodels.ScanResultRepository
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun LazyItemScope.BatchResultItemContent(
  dataIndex: Int,
  items: List<CodeScannedEntity>,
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
  // dataIndex must lie within items' bounds, or the list access throws IndexOutOfBoundsException.
  val item = items[dataIndex]
  // RemoveResultAction keeps only the position, so a click removes whatever sits at dataIndex in
  // the repository flow at that moment.
  val removeAction = remember(
    scanResultRepository, dataIndex, activity, lifecycleOwner,
    isSelectMode, isExporting, isDeleting, isBusy
  ) {
    RemoveResultAction(
      scanResultRepository = scanResultRepository,
      dataIndex = dataIndex,
      activity = activity,
      lifecycleOwner = lifecycleOwner,
      isSelectMode = isSelectMode,
      isExporting = isExporting,
      isDeleting = isDeleting,
      isBusy = isBusy
    )
  }
  // This handler is keyed on the entity itself, so a different item at this slot gets a fresh
  // action. Passing a new onItemSelected lambda or scope also rebuilds it.
  val selectAction = remember(
    activity, lifecycleOwner, isSelectMode, isExporting, isDeleting, isBusy,
    item, scanResultRepository, onItemSelected, scope
  ) {
    ShowResultAction(
      item = item,
      scanResultRepository = scanResultRepository,
      onItemSelected = onItemSelected,
      scope = scope,
      activity = activity,
      lifecycleOwner = lifecycleOwner,
      isSelectMode = isSelectMode,
      isExporting = isExporting,
      isDeleting = isDeleting,
      isBusy = isBusy
    )
  }
  BatchScanResultItem(
    item = item,
    onDelete = removeAction,
    onSelect = selectAction
  )
}

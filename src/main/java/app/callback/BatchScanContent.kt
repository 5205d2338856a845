package app.callback

import android.app.Activity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import app.ui.create.SettingsNavigationAction

/**
 * 批量扫描结果界面的图标按钮。
 *
 * 点击时执行 [SettingsNavigationAction]。
 *
 * @param activity Activity context.
 * @param lifecycleOwner Lifecycle owner.
 * @param isSelectMode Whether multi-select mode is active.
 * @param isExporting Whether an export operation is in progress.
 * @param isBusy Busy state flag.
 * @param onBack Callback handed to the action.
 */
@Composable
fun BatchScanContent(
  activity: Activity,
  lifecycleOwner: LifecycleOwner,
  isSelectMode: MutableState<Boolean>,
  isExporting: MutableState<Boolean>,
  isDeleting: MutableState<Boolean>,
  isBusy: MutableState<Boolean>,
  onBack: () -> Unit
) {
    IconButton(
      onClick = remember(activity, lifecycleOwner, isSelectMode, isExporting, isDeleting, isBusy, onBack) {
        // The back arrow does not call onBack directly; it goes through SettingsNavigationAction
        // together with the mode flags and lifecycle owner.
        val action = SettingsNavigationAction(
          onBack,
          activity,
          lifecycleOwner.lifecycle,
          isSelectMode,
          isExporting,
          isDeleting,
          isBusy,
          1
        )
        val click: () -> Unit = { action.invoke() }
        click
      }
    ) {
      // A null contentDescription gives the button no spoken label for accessibility services.
      Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null
      )
    }
}

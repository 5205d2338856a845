/*
 * Lays out the action buttons under a batch result as two rows of two equal-width cells, with 10
 * dp gaps between cells and between rows. The call and message buttons in the first row get click
 * handlers built from the shared phone-number state and the activity. The second row's button
 * calls runScanAction directly, and a weighted spacer fills its second cell.
 */
package app.callback

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colorpicker.ActionButton
import app.social.PhoneActionLauncher

/**
 * 批量结果的操作按钮（两行，每行两格）。
 */
@Composable
internal fun LazyItemScope.BatchActionsItem(
  activity: Activity,
  phoneNumberState: MutableState<String>,
  runScanAction: () -> Unit
) {
  Column {
    Row(
      modifier = Modifier.fillMaxWidth()
    ) {
      // The handler is remembered with activity as its only key, so a new phone number does not
      // rebuild it. It is handed the MutableState holder itself rather than a copied string.
      ActionButton(
        modifier = Modifier.weight(1f),
        icon = O0.Q_2.a(),
        text = R.string.call,
        onClick = remember(activity) { PhoneActionLauncher(phoneNumberState, activity) }
      )

      // The fixed gap is taken first, and the two weight(1f) cells then split the remaining width
      // evenly.
      Spacer(modifier = Modifier.size(10.dp))

      ActionButton(
        modifier = Modifier.weight(1f),
        icon = O0.n_2.a(),
        text = R.string.message,
        onClick = remember(activity) { MessageActionLauncher(phoneNumberState, activity) }
      )
    }

    Spacer(modifier = Modifier.size(10.dp))

    Row(
      modifier = Modifier.fillMaxWidth()
    ) {
      ActionButton(
        modifier = Modifier.weight(1f),
        icon = O0.y_2.a(),
        text = R.string.resume,
        onClick = runScanAction
      )

      Spacer(modifier = Modifier.size(10.dp))

      // 占位，保持与上一行相同的两列宽度
      Spacer(modifier = Modifier.weight(1f))
    }
  }
}

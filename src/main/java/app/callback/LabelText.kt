/*
 * Renders one entry's label: items.labelRes(index) yields a string resource id, and stringResource
 * resolves it against the current configuration, so the text follows the locale.
 */
package app.callback

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.LabelList

class LabelText(
    private val items: LabelList,
    private val index: Int
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(id = items.labelRes(index))
        )
    }
}

/*
 * Shows a Text from one of two string resources: the first only when labelMode is 0, the second
 * for any other value.
 */
package folder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class IconContent(val labelMode: Int) {
    @Composable
    operator fun invoke() {
        val resId = if (labelMode == 0) 2131886279 else 2131886743
        Text(
            stringResource(resId)
        )
    }
}

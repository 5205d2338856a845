/*
 * Shows a Text formatted from one of two string resources, filled with primaryText when it is set
 * and with fallbackText otherwise.
 */
package folder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState as l0_2
import androidx.compose.ui.res.stringResource

class TitleContent2(val primaryText: l0_2<String?>, val fallbackText: l0_2<String?>) {
    @Composable
    operator fun invoke() {
        val primaryText = this.primaryText
        val resId = if (primaryText.value == null) 2131886161 else 2131886457
        val value = primaryText.value
        val fallbackText = this.fallbackText
        // Example: a null primary with fallback "X" formats the first resource with "X", and
        // primary "A" formats the second with "A". A null fallback becomes "".
        val value2 = if (value == null) fallbackText.value ?: "" else primaryText.value ?: ""
        Text(
            stringResource(resId, value2)
        )
    }
}

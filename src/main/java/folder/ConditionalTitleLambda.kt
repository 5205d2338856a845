/*
 * Shows text from resource 2131886477 when variant is 0, otherwise from 2131886478, for every
 * nonzero value.
 */
package folder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class ConditionalTitleLambda(val variant: Int) {
    @Composable
    operator fun invoke() {
        run {
            val text = stringResource(if (variant == 0) 2131886477 else 2131886478)
            Text(text)
        }
    }
}

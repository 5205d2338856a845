/*
 * Shows text whose resource depends on variant: 0 picks 2131886279, and any other value, negatives
 * included, picks 2131886743.
 */
package folder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

class ConditionalBodyTextLambda(val variant: Int) {
    @Composable fun invoke() {
            val text = stringResource(if (variant == 0) 2131886279 else 2131886743)
            Text(text)
    }
}

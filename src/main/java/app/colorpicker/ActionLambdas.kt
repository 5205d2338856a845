/*
 * Holds fixed composable content lambdas for button slots, each showing one string resource as
 * text; two need a RowScope receiver and one takes none.
 */
package app.colorpicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ActionLambdas {
    val firstButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.test))
    }
    val secondButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.one_time_2))
    }
    val thirdButtonLambda: @Composable () -> Unit = { Text(stringResource(R.string.press)) }
}

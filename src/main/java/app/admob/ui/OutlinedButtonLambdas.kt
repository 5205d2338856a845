/*
 * Four composable lambdas, each showing one string resource as Text with default styling. The
 * first two have a RowScope receiver, so they fit button-content slots; the last two take no
 * receiver. tertiaryButtonText passes a numeric resource id rather than an R.string name.
 */
package app.admob.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object OutlinedButtonLambdas {
    @JvmField
    val primaryButtonText: @Composable RowScope.() -> Unit = {
                Text(
                    stringResource(R.string.ad_volume_down)
                )
        }

    @JvmField
    val buttonTextContent: @Composable RowScope.() -> Unit = {
                Text(
                    stringResource(R.string.general_close)
                )
        }

    @JvmField
    val secondaryButtonText: @Composable () -> Unit = {
                Text(
                    stringResource(R.string.ad_volume_up)
                )
        }

    @JvmField
    val tertiaryButtonText: @Composable () -> Unit = {
                Text(
                    stringResource(2131886849)
                )
        }
}

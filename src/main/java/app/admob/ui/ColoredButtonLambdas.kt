/*
 * Holds two composable lambdas for a colored ad button: a LargeIcon at size 32 and an
 * ad_adjust_volume label. The icon lambda takes only the composer and flags and tests mask 3
 * against 2. The content lambda also takes a RowScope and tests 0x11 against 0x10. In both, a call
 * whose check fails skips to the group end without emitting.
 */
package app.admob.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import icons.LargeIcon
import lambda.InvokeAction
import layout.RowScope
import locale.IconKt
import locale.LocalColors
import locale.TextKt
import resources.MutableStateFactory
import runtime.Composer

object ColoredButtonLambdas {
    @JvmField
    val coloredButtonIcon: InvokeAction =
        InvokeAction(1244956510, { composer: Composer, varChanged: Int ->
            if ((varChanged and 3) != 2 || !composer.skipping) {
                IconKt.Icon(
                    LargeIcon.icon(),
                    null,
                    SizeKt.size(Modifier, 32),
                    0L,
                    composer,
                    0x1b0,
                    8
                )
            } else {
                composer.skipToGroupEnd()
            }
        }, false)

    @JvmField
    val coloredButtonContent: InvokeAction =
        InvokeAction(-64045299, { scope: RowScope, composer: Composer, varChanged: Int ->
            if ((varChanged and 0x11) != 0x10 || !composer.skipping) {
                // The text colour is onPrimary, read from LocalColors through composer.consume, so
                // the label takes the colour from the current LocalColors value.
                TextKt.Text(
                    MutableStateFactory.stringResource(R.string.ad_adjust_volume, composer),
                    null,
                    (composer.consume(LocalColors)).onPrimary,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    0x01fffa
                )
            } else {
                composer.skipToGroupEnd()
            }
        }, false)
}

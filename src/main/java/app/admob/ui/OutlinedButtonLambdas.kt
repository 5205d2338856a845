package app.admob.ui

import lambda.InvokeAction
import layout.RowScope
import locale.TextKt
import resources.MutableStateFactory
import runtime.Composer

/**
 * Text-only slot lambdas for outlined buttons. Each one emits a single Text with default styling.
 */
object OutlinedButtonLambdas {
    @JvmField
    val primaryButtonText: InvokeAction =
        InvokeAction(1982709964, { scope: RowScope, composer: Composer, varChanged: Int ->
            if ((varChanged and 0x11) != 0x10 || !composer.skipping) {
                TextKt.Text(
                    MutableStateFactory.stringResource(R.string.ad_volume_down, composer),
                    null,
                    0L,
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
                    0x01fffe
                )
            } else {
                composer.skipToGroupEnd()
            }
        }, false)

    @JvmField
    val buttonTextContent: InvokeAction =
        InvokeAction(1034657998, { scope: RowScope, composer: Composer, varChanged: Int ->
            if ((varChanged and 0x11) != 0x10 || !composer.skipping) {
                TextKt.Text(
                    MutableStateFactory.stringResource(R.string.general_close, composer),
                    null,
                    0L,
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
                    0x01fffe
                )
            } else {
                composer.skipToGroupEnd()
            }
        }, false)

    @JvmField
    val secondaryButtonText: InvokeAction =
        InvokeAction(1765192928, { composer: Composer, varChanged: Int ->
            if ((varChanged and 3) != 2 || !composer.skipping) {
                TextKt.Text(
                    MutableStateFactory.stringResource(R.string.ad_volume_up, composer),
                    null,
                    0L,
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
                    0x01fffe
                )
            } else {
                composer.skipToGroupEnd()
            }
        }, false)

    @JvmField
    val tertiaryButtonText: InvokeAction =
        InvokeAction(1291166945, { composer: Composer, varChanged: Int ->
            if ((varChanged and 3) != 2 || !composer.skipping) {
                // The string resource is referenced by its raw integer ID rather than an R.string
                // name.
                TextKt.Text(
                    MutableStateFactory.stringResource(2131886849, composer),
                    null,
                    0L,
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
                    0x01fffe
                )
            } else {
                composer.skipToGroupEnd()
            }
        }, false)
}

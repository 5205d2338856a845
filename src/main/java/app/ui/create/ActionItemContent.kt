package app.ui.create

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Composable body for the mode list item: a full-width header row padded 8 vertically, then three
 * mode option rows.
 */
class ActionItemContent(
    val modeState: MutableIntState,
    val expandedState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val acceptedState: MutableState<Boolean>,
    val declinedState: MutableState<Boolean>,
    val activity: Activity,
    val lifecycleOwner: androidx.lifecycle.k_2
) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        // Same skip check as other item-scoped bodies: 16 in bits 0x11 means unchanged and
        // skippable.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Width fraction 1.0 makes the header fill the row before the vertical padding is
            // applied.
            Q0.Z_2.a(
                androidx.compose.foundation.layout.e_2.h(
                    androidx.compose.foundation.layout.f_2.c(Modifier, 1.0f),
                    0.0F,
                    8.0F,
                    1
                ),
                null,
                null,
                null,
                null,
                ModeSectionLambdas.header,
                composer,
                196614,
                30
            )

            val firstIcon = O0.z_2.a()
            // Click handler is cached and only rebuilt when one of its inputs changed.
            composer.startReplaceGroup(-1224400529)
            // All three calls are evaluated with non-short-circuit "or" so each change check
            // consumes its slot; short-circuiting would shift slot positions.
            val firstKeysChanged = composer.changedInstance(activity) or
                composer.changedInstance(lifecycleOwner) or
                composer.changed(expandedState) or
                composer.changed(loadingState) or
                composer.changed(acceptedState) or
                composer.changed(declinedState)
            var firstClick = composer.rememberedValue()
            // Built on first composition (Composer.Empty) or when any key changed; modeState is
            // captured but not keyed.
            if (firstKeysChanged || firstClick === Composer.Empty) {
                firstClick = FirstModeClick(
                    modeState,
                    activity,
                    lifecycleOwner,
                    expandedState,
                    loadingState,
                    acceptedState,
                    declinedState,
                    0
                )
                composer.updateRememberedValue(firstClick)
            }
            composer.endReplaceGroup()
            OptionRowKt.OptionRow(
                firstIcon,
                2131886269,
                firstClick as () -> Unit,
                b1.b.c(
                    857842564,
                    FirstModeContent(
                        modeState,
                        expandedState,
                        loadingState,
                        acceptedState,
                        declinedState,
                        activity,
                        lifecycleOwner
                    ),
                    composer
                ),
                composer,
                24624,
                4
            )

            // All three mode rows reuse the same icon.
            val secondIcon = O0.z_2.a()
            composer.startReplaceGroup(-1224400529)
            val secondKeysChanged = composer.changedInstance(activity) or
                composer.changedInstance(lifecycleOwner) or
                composer.changed(expandedState) or
                composer.changed(loadingState) or
                composer.changed(acceptedState) or
                composer.changed(declinedState)
            var secondClick = composer.rememberedValue()
            if (secondKeysChanged || secondClick === Composer.Empty) {
                secondClick = SecondModeClick(
                    modeState,
                    activity,
                    lifecycleOwner,
                    expandedState,
                    loadingState,
                    acceptedState,
                    declinedState,
                    0
                )
                composer.updateRememberedValue(secondClick)
            }
            composer.endReplaceGroup()
            OptionRowKt.OptionRow(
                secondIcon,
                2131886835,
                secondClick as () -> Unit,
                b1.b.c(
                    1045224365,
                    SecondModeContent(
                        modeState,
                        expandedState,
                        loadingState,
                        acceptedState,
                        declinedState,
                        activity,
                        lifecycleOwner
                    ),
                    composer
                ),
                composer,
                24624,
                4
            )

            val thirdIcon = O0.z_2.a()
            // The group key repeats across blocks; groups are told apart by position, so adding or
            // reordering rows changes slot layout.
            composer.startReplaceGroup(-1224400529)
            val thirdKeysChanged = composer.changedInstance(activity) or
                composer.changedInstance(lifecycleOwner) or
                composer.changed(expandedState) or
                composer.changed(loadingState) or
                composer.changed(acceptedState) or
                composer.changed(declinedState)
            var thirdClick = composer.rememberedValue()
            if (thirdKeysChanged || thirdClick === Composer.Empty) {
                thirdClick = ThirdModeClick(
                    modeState,
                    activity,
                    lifecycleOwner,
                    expandedState,
                    loadingState,
                    acceptedState,
                    declinedState,
                    0
                )
                composer.updateRememberedValue(thirdClick)
            }
            composer.endReplaceGroup()
            // The third row's trailing content is the selection control, whose own click handler
            // is separate from this row click.
            OptionRowKt.OptionRow(
                thirdIcon,
                2131886275,
                thirdClick as () -> Unit,
                b1.b.c(
                    -598724404,
                    ConfirmSheetContent(
                        modeState,
                        expandedState,
                        loadingState,
                        acceptedState,
                        declinedState,
                        activity,
                        lifecycleOwner
                    ),
                    composer
                ),
                composer,
                24624,
                4
            )
        }
    }
}

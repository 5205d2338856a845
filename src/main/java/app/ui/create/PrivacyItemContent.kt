/*
 * Renders a list item made of a title, three option rows and a closing element, driving the
 * composer directly. Each row caches its click handler in a replace group. The handler is rebuilt
 * only when the activity, the lifecycle owner or one of the four shared flag states changed, or
 * when the slot is still empty. Handlers and row contents also take a row-specific state (details,
 * retry or dismissed) that is captured but never compared.
 */
package app.ui.create

import Q0.k7_2
import Q0.q7_2
import Q0.r7_2
import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import icons.CustomIcon

class PrivacyItemContent(
    val activity: Activity,
    val lifecycleOwner: androidx.lifecycle.k_2,
    val expandedState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val acceptedState: MutableState<Boolean>,
    val declinedState: MutableState<Boolean>,
    val detailsState: MutableState<Boolean>,
    val retryState: MutableState<Boolean>,
    val dismissedState: MutableState<Boolean>
) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        // When the masked flags equal 16 and the composer is skipping, the whole body is skipped
        // and the earlier output is kept. Otherwise every element is emitted again.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = B2.g_2.z(2131886371, composer)
            // The style is read from the composition local r7_2.a_5, so it follows whatever value
            // an enclosing provider sets.
            val style = (composer.consume(r7_2.a_5) as q7_2).h
            // The same 16f value goes to e_2.h for both the title and the closing w2_2.b call,
            // which keeps their spacing equal.
            val padding = 16f
            k7_2.b(
                title,
                androidx.compose.foundation.layout.e_2.h(Modifier, 0.0F, padding, 1),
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
                style,
                composer,
                48,
                0,
                65532
            )

            val detailsIcon = O0.G_2.a()
            // Click handler is cached and only rebuilt when one of its inputs changed.
            composer.startReplaceGroup(-1224400529)
            // Uses or instead of || so that every changed call runs. Each call compares and
            // records its argument, and short-circuiting would leave later slots unrecorded. The
            // activity and lifecycle owner are compared by instance.
            val detailsKeysChanged = composer.changedInstance(activity) or
                composer.changedInstance(lifecycleOwner) or
                composer.changed(expandedState) or
                composer.changed(loadingState) or
                composer.changed(acceptedState) or
                composer.changed(declinedState)
            var detailsClick = composer.rememberedValue()
            // Composer.Empty marks a slot that was never written, so the first composition always
            // builds a handler even though no key has changed.
            if (detailsKeysChanged || detailsClick === Composer.Empty) {
                // detailsState is captured but not checked, so swapping in a new details state
                // object alone leaves the old handler in place.
                detailsClick = DetailsRowClick(
                    1,
                    detailsState,
                    expandedState,
                    loadingState,
                    acceptedState,
                    declinedState,
                    activity,
                    lifecycleOwner
                )
                composer.updateRememberedValue(detailsClick)
            }
            composer.endReplaceGroup()
            // The remembered value is cast back to a function type, and the content is passed
            // through b1.b.c with its own integer key. The click classes take the row state before
            // the shared flags. The content classes take the row state, the activity and the
            // lifecycle owner first.
            OptionRowKt.OptionRow(
                detailsIcon,
                2131886372,
                detailsClick as () -> Unit,
                b1.b.c(
                    87194456,
                    DetailsRowContent(
                        detailsState,
                        activity,
                        lifecycleOwner,
                        expandedState,
                        loadingState,
                        acceptedState,
                        declinedState
                    ),
                    composer
                ),
                composer,
                24624,
                4
            )

            val retryIcon = O0.o_2.a()
            composer.startReplaceGroup(-1224400529)
            val retryKeysChanged = composer.changedInstance(activity) or
                composer.changedInstance(lifecycleOwner) or
                composer.changed(expandedState) or
                composer.changed(loadingState) or
                composer.changed(acceptedState) or
                composer.changed(declinedState)
            var retryClick = composer.rememberedValue()
            if (retryKeysChanged || retryClick === Composer.Empty) {
                // Follows the details row pattern: retryState is captured but not keyed.
                retryClick = RetryRowClick(
                    1,
                    retryState,
                    expandedState,
                    loadingState,
                    acceptedState,
                    declinedState,
                    activity,
                    lifecycleOwner
                )
                composer.updateRememberedValue(retryClick)
            }
            composer.endReplaceGroup()
            OptionRowKt.OptionRow(
                retryIcon,
                2131886373,
                retryClick as () -> Unit,
                b1.b.c(
                    -1264981759,
                    RetryRowContent(
                        retryState,
                        activity,
                        lifecycleOwner,
                        expandedState,
                        loadingState,
                        acceptedState,
                        declinedState
                    ),
                    composer
                ),
                composer,
                24624,
                4
            )

            val icon = CustomIcon.imageVector
            composer.startReplaceGroup(-1224400529)
            val dismissKeysChanged = composer.changedInstance(activity) or
                composer.changedInstance(lifecycleOwner) or
                composer.changed(expandedState) or
                composer.changed(loadingState) or
                composer.changed(acceptedState) or
                composer.changed(declinedState)
            var dismissClick = composer.rememberedValue()
            if (dismissKeysChanged || dismissClick === Composer.Empty) {
                // Unlike the other two handlers, this one takes no leading integer, and it orders
                // its arguments the way the row contents do.
                dismissClick = DismissRowClick(
                    dismissedState,
                    activity,
                    lifecycleOwner,
                    expandedState,
                    loadingState,
                    acceptedState,
                    declinedState
                )
                composer.updateRememberedValue(dismissClick)
            }
            composer.endReplaceGroup()
            OptionRowKt.OptionRow(
                icon,
                2131886374,
                dismissClick as () -> Unit,
                b1.b.c(
                    -1340820320,
                    DismissRowContent(
                        dismissedState,
                        activity,
                        lifecycleOwner,
                        expandedState,
                        loadingState,
                        acceptedState,
                        declinedState
                    ),
                    composer
                ),
                composer,
                24630,
                4
            )
            // Closes the item after the third row, using the same 16f spacing as the title.
            Q0.w2_2.b(
                androidx.compose.foundation.layout.e_2.h(Modifier, 0.0F, padding, 1),
                0.0F,
                0L,
                composer,
                6,
                6
            )
        }
    }
}

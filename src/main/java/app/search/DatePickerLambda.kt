/*
 * One Function2 serves two layouts, chosen by which constructor built it. Mode 0 renders
 * ComponentGroupsUi.componentGroups from a groups map, state and navigator. Mode 1 renders a
 * Q0.U_2.c button that is enabled only when state holds a date, and its action writes through
 * onChange. The untyped first and second fields change meaning with mode, so every cast in invoke
 * relies on that pairing.
 */
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.datepicker.DatePickerComposables
import app.datepicker.SubmitDateAction
import app.groups.ComponentGroupsUi
import d3.N_2
import java.time.LocalDate

internal class DatePickerLambda : Function2<Composer, Int, Unit> {
    private val mode: Int
    private val state: MutableState<*>
    /**
     * Holds onChange in mode 1 or the groups map in mode 0. Second holds the Q0.I_2 colors or the
     * navigator.
     */
    private val first: Any?
    private val second: Any?
    private val flags: Int

    constructor(
        variant: Int,
        flags: Int,
        onChange: Function1<*, *>,
        colors: Q0.I_2,
        state: MutableState<*>,
    ) {
        mode = 1
        this.state = state
        first = onChange
        second = colors
        this.flags = flags
    }

    constructor(
        groups: LinkedHashMap<*, *>,
        state: MutableState<*>,
        navigator: N_2,
        flags: Int,
    ) {
        mode = 0
        first = groups
        this.state = state
        second = navigator
        this.flags = flags
    }

    override fun invoke(
        composed: Composer,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                ComponentGroupsUi.componentGroups(
                    first as LinkedHashMap<*, *>,
                    state,
                    second as N_2,
                    composed,
                    flags or 1,
                )
            }

            else -> {
                // The body is skipped only when the changed bits report no change and the composer
                // allows skipping.
                if ((changed and 11) == 2 && composed.skipping) {
                    composed.skipToGroupEnd()
                } else {
                    // State must hold a LocalDate or null; any other value makes the cast throw. A
                    // null date disables the button.
                    val enabled = (state.value as LocalDate?) != null
                    // Keyed group around the remember logic; endReplaceableGroup must pair with
                    // this start.
                    composed.startReplaceableGroup(511388516)
                    val stateChanged = composed.changed(state)
                    val onChange = first as Function1<*, *>
                    val m = stateChanged or composed.changed(onChange)
                    var action = composed.rememberedValue()
                    // SubmitDateAction is rebuilt only on first composition (Empty) or when state
                    // or onChange changed, so recompositions otherwise reuse the stored instance.
                    if (m || action == Composer.Empty) {
                        action = SubmitDateAction(onChange, state)
                        composed.updateRememberedValue(action)
                    }
                    composed.endReplaceableGroup()
                    // Bits 7–9 of flags move to 13–15 and a fixed high constant is added. For
                    // example, flags 128 gives 805314560.
                    @Suppress("UNCHECKED_CAST")
                    Q0.U_2.c(
                        action as Function0<Unit>,
                        null,
                        enabled,
                        null,
                        second as Q0.I_2,
                        null,
                        DatePickerComposables.submitButtonContent,
                        composed,
                        ((flags shl 6) and 57344) or 805306368,
                        490,
                    )
                }
            }
        }
    }
}

/*
 * A no-argument callback that, depending on the constructor used, either flips a string mode
 * between "animated" and "normal" or negates a Boolean checked state, then hands the four shared
 * flags with the activity and lifecycle to a follow-up call. Each public constructor fixes the
 * mode, so the unchecked casts in invoke() hold only for the objects that constructor stored.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.action.ActionContext
import folder.isChecked
import folder.runAction

// [mode] selects which of the two actions invoke() runs; [payload] holds the store (0) or the action context (1).
class AnimationToggleAction private constructor(
    private val mode: Int,
    private val modeState: MutableState<*>,
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle,
    private val adState: MutableState<Boolean>,
    private val bannerState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val payload: Any,
) : () -> Unit {
    /**
     * Mode 0: modeState must hold a String, and the store is kept as the payload.
     */
    constructor(
        store: MutableIntState,
        modeState: MutableState<String>,
        adState: MutableState<Boolean>,
        bannerState: MutableState<Boolean>,
        loadingState: MutableState<Boolean>,
        dialogState: MutableState<Boolean>,
        activity: Activity,
        lifecycleOwner: Lifecycle,
    ) : this(0, modeState, activity, lifecycleOwner, adState, bannerState, loadingState, dialogState, store)

    /**
     * Mode 1: the checked state must hold a Boolean, and the action context is kept as the
     * payload.
     */
    constructor(
        checkedState: MutableState<Boolean>,
        activity: Activity,
        lifecycleOwner: Lifecycle,
        adState: MutableState<Boolean>,
        bannerState: MutableState<Boolean>,
        loadingState: MutableState<Boolean>,
        dialogState: MutableState<Boolean>,
        action: ActionContext,
    ) : this(1, checkedState, activity, lifecycleOwner, adState, bannerState, loadingState, dialogState, action)

    override fun invoke() {
        when (mode) {
            0 -> {
                val backgroundType = modeState as MutableState<String>
                val store = payload as MutableIntState
                // Any value but "animated", such as "normal" or "transparent", becomes "animated",
                // while "animated" becomes "normal".
                if (modeState.value != "animated") {
                    updateBackgroundType(backgroundType, store, "animated")
                } else if (modeState.value == "animated") {
                    updateBackgroundType(backgroundType, store, "normal")
                }
                invokeAction(192, null, adState, bannerState, loadingState, dialogState, activity, lifecycleOwner)
            }
            else -> {
                val checkedState = modeState as MutableState<Boolean>
                // Writes the negation of the current checked value before runAction runs, so true
                // becomes false.
                checkedState.value = !isChecked(checkedState)
                runAction(null, adState, bannerState, loadingState, dialogState, activity, lifecycleOwner, payload as ActionContext)
            }
        }
    }
}

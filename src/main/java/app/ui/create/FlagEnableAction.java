/*
 * Callback that sets a boolean state to true and then calls CreateBeautifyScreenKt.invokeAction
 * with the four captured states, the activity and the lifecycle. Every field is fixed at
 * construction, so each invocation repeats the same two steps in the same order.
 */
package app.ui.create;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagEnableAction implements Function0 {

    public final Activity activity;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableState fourthState;

    public final Lifecycle lifecycle;

    public final MutableState flagState;

    public FlagEnableAction(MutableState flagState, Activity activity, Lifecycle lifecycle, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
        this.flagState = flagState;
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        // The flag is written before invokeAction runs, and flagState itself is not among the
        // arguments passed to that call.
        this.flagState.setValue(true);
        CreateBeautifyScreenKt.invokeAction(192, null, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
        return Unit.INSTANCE;
    }
}

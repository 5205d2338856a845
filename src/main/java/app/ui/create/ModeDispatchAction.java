/*
 * Stores an activity, a viewModel, four MutableStates and a payload, and runs one of two screen
 * actions when invoked. The constructor decides the action. With a MutableState payload the mode
 * is 0: firstState is set to true, then CreateBeautifyScreenKt.invokeAction gets the other three
 * states and the payload. With a Function0 payload the mode is 1: the function and all four states
 * go to PickerScreenKt.ShowSelectionSheet. The payload field is typed Object so that one field can
 * hold either kind of payload.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import folder.PickerScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeDispatchAction implements Function0 {
    // Selects which of the two actions invoke() runs
    public final int mode;
    public final Object payload;
    public final Activity activity;
    public final androidx.lifecycle.k_2 viewModel;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;


    /**
     * Fixes mode at 1, so invoke will cast the payload to Function0. The states come in the order
     * first, second, third, fourth.
     */
    public ModeDispatchAction(Function0 payload, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, Activity activity, androidx.lifecycle.k_2 viewModel) {
        this.mode = 1;
        this.payload = payload;
        this.activity = activity;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    /**
     * Fixes mode at 0. firstState comes first and payload last, and invoke casts the payload to
     * MutableState.
     */
    public ModeDispatchAction(MutableState firstState, Activity activity, androidx.lifecycle.k_2 viewModel, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState payload) {
        this.mode = 0;
        this.firstState = firstState;
        this.activity = activity;
        this.viewModel = viewModel;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // In mode 0, firstState is written but not passed on. invokeAction receives
                // secondState, thirdState, fourthState and the payload state instead.
                Boolean trueValue = Boolean.TRUE;
                this.firstState.setValue(trueValue);
                Activity activity = this.activity;
                MutableState thirdState = this.thirdState;
                MutableState fourthState = this.fourthState;
                MutableState payload = (MutableState) this.payload;
                androidx.lifecycle.k_2 viewModel = this.viewModel;
                // The leading 192 and null are the same literal arguments on every call.
                CreateBeautifyScreenKt.invokeAction(192, null, this.secondState, thirdState, fourthState, payload, activity, viewModel);
                return Unit.INSTANCE;
            // Any mode other than 0 lands here. Only the Function0 constructor sets such a mode
            // (1), so for instances it built this cast matches.
            default:
                Activity activity2 = this.activity;
                MutableState secondState = this.secondState;
                MutableState thirdState2 = this.thirdState;
                MutableState fourthState2 = this.fourthState;
                Function0 function0 = (Function0) this.payload;
                androidx.lifecycle.k_2 viewModel2 = this.viewModel;
                // Unlike mode 0, this path leaves firstState unchanged and passes it to
                // ShowSelectionSheet along with the other three states.
                PickerScreenKt.ShowSelectionSheet(128, function0, this.firstState, secondState, thirdState2, fourthState2, activity2, viewModel2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of three actions chosen by mode when invoked. Mode 0 sets state to true and calls
 * CreateBeautifyScreenKt.invokeAction. Mode 1 toggles state and calls
 * CreateSecurityScreenKt.launchSecureAction. Any other mode hands a Function0 payload to
 * FolderDetailScreenKt.launchFolderAction. The first two modes pass firstState, secondState,
 * thirdState and a MutableState payload, and the third passes state as well. The payload field is
 * an Object so it can carry either type.
 */
package app.ui.create;

import androidx.lifecycle.Lifecycle;
import android.app.Activity;
import androidx.compose.runtime.MutableState;
import folder.FolderDetailScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOrShowAction implements Function0 {
    // Selects which of the three actions invoke() runs
    public final int mode;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final Object payload;
    public final MutableState state;
    public final Lifecycle viewModel;
    public final Activity activity;

    /**
     * Always sets mode 2, so invoke takes the folder branch and casts the payload to Function0.
     */
    public ToggleOrShowAction(Function0 payload, MutableState state, MutableState firstState, MutableState secondState, MutableState thirdState, Activity activity, Lifecycle viewModel) {
        this.mode = 2;
        this.payload = payload;
        this.activity = activity;
        this.viewModel = viewModel;
        this.state = state;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    /**
     * The mode is taken from the caller. invoke casts the payload to Function0 for any mode other
     * than 0 or 1, so with this constructor only modes 0 and 1 match the MutableState payload it
     * receives.
     */
    public ToggleOrShowAction(int mode, MutableState state, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState payload, Activity activity, Lifecycle viewModel) {
        this.mode = mode;
        this.state = state;
        this.activity = activity;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Boolean trueValue = Boolean.TRUE;
                // state is set to true and not passed on. invokeAction receives firstState,
                // secondState, thirdState and the payload state.
                this.state.setValue(trueValue);
                Activity activity = this.activity;
                MutableState secondState = this.secondState;
                MutableState thirdState = this.thirdState;
                MutableState payload = (MutableState) this.payload;
                Lifecycle viewModel = this.viewModel;
                // 192 and null are fixed literals on each call.
                CreateBeautifyScreenKt.invokeAction(192, null, this.firstState, secondState, thirdState, payload, activity, viewModel);
                return Unit.INSTANCE;
            case 1:
                MutableState state = this.state;
                // true XOR the current value flips it, for example true to false. A null value
                // throws NullPointerException on unboxing.
                state.setValue(true ^ (Boolean) state.getValue());
                Activity activity2 = this.activity;
                MutableState secondState2 = this.secondState;
                MutableState thirdState2 = this.thirdState;
                MutableState payload2 = (MutableState) this.payload;
                Lifecycle viewModel2 = this.viewModel;
                // The argument list matches mode 0 exactly; only the target function and the
                // change to state differ.
                CreateSecurityScreenKt.launchSecureAction(192, null, this.firstState, secondState2, thirdState2, payload2, activity2, viewModel2);
                return Unit.INSTANCE;
            default:
                Activity activity3 = this.activity;
                Lifecycle viewModel3 = this.viewModel;
                MutableState state2 = this.state;
                MutableState firstState = this.firstState;
                MutableState secondState3 = this.secondState;
                MutableState thirdState3 = this.thirdState;
                Function0 function0 = (Function0) this.payload;
                // This branch forwards state too, ahead of the three other states.
                FolderDetailScreenKt.launchFolderAction(function0, state2, firstState, secondState3, thirdState3, activity3, viewModel3);
                return Unit.INSTANCE;
        }
    }
}

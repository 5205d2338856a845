/*
 * Runs one of two actions over the same four MutableStates when invoked. In mode 0 it sets state
 * to true and calls CreateBeautifyScreenKt.invokeAction. In any other mode it toggles state and
 * calls CreateSecurityScreenKt.launchSecureAction. Both paths change state first and then pass
 * firstState through fourthState, the activity and the viewModel; state itself is never forwarded.
 */
package app.ui.create;

import androidx.lifecycle.Lifecycle;
import android.app.Activity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction2 implements Function0 {
    // Selects which of the two actions invoke() runs
    public final int mode;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState state;
    public final Lifecycle viewModel;
    public final Activity activity;

    /**
     * mode is stored as given. 0 selects invokeAction and every other value selects the toggle
     * path.
     */
    public ToggleAction2(int mode, MutableState state, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, Activity activity, Lifecycle viewModel) {
        this.mode = mode;
        this.state = state;
        this.activity = activity;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Boolean trueValue = Boolean.TRUE;
                // Mode 0 always sets state to true, so repeated calls leave it true.
                this.state.setValue(trueValue);
                Activity activity = this.activity;
                MutableState secondState = this.secondState;
                MutableState thirdState = this.thirdState;
                MutableState fourthState = this.fourthState;
                Lifecycle viewModel = this.viewModel;
                // 192 and null are literal arguments, identical on every call.
                CreateBeautifyScreenKt.invokeAction(192, null, this.firstState, secondState, thirdState, fourthState, activity, viewModel);
                return Unit.INSTANCE;
            default:
                MutableState state = this.state;
                // XOR with true flips the stored Boolean. state must hold a non-null Boolean,
                // since unboxing null throws NullPointerException.
                state.setValue(true ^ (Boolean) state.getValue());
                Activity activity2 = this.activity;
                MutableState firstState = this.firstState;
                MutableState secondState2 = this.secondState;
                MutableState thirdState2 = this.thirdState;
                MutableState fourthState2 = this.fourthState;
                Lifecycle viewModel2 = this.viewModel;
                // Receives the same four states in the same order as invokeAction above.
                CreateSecurityScreenKt.launchSecureAction(192, null, firstState, secondState2, thirdState2, fourthState2, activity2, viewModel2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of three state-changing actions when invoked, chosen by mode. In mode 0 an int state
 * flips between 0 and 1 and CreateBeautifyScreenKt.invokeAction follows. In mode 1 a Boolean state
 * is toggled and CreateSecurityScreenKt.launchSecureAction follows. Any other mode hands a
 * Function0 payload to FolderDetailScreenKt.launchFolderAction. Because payload is typed Object,
 * the payload's actual class must match the mode or invoke fails on a cast.
 */
package app.ui.create;

import androidx.lifecycle.Lifecycle;
import android.app.Activity;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import folder.FolderDetailScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeSwitchAction implements Function0 {
    // Selects which of the three actions invoke() runs
    public final int mode;
    public final Object payload;
    public final MutableState state;
    public final Lifecycle viewModel;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final Activity activity;


    /**
     * Always sets mode 1. The payload must be a MutableState, which is passed last to
     * launchSecureAction.
     */
    public ModeSwitchAction(MutableState state, Activity activity, Lifecycle viewModel, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState payload) {
        this.mode = 1;
        this.state = state;
        this.activity = activity;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.payload = payload;
    }

    /**
     * Takes the mode directly. With 0 the payload must be a MutableIntState, with 1 a
     * MutableState, and with any other value a Function0. Otherwise invoke throws
     * ClassCastException.
     */
    public ModeSwitchAction(Object payload, Activity activity, Lifecycle viewModel, MutableState state, MutableState firstState, MutableState secondState, MutableState thirdState, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.activity = activity;
        this.viewModel = viewModel;
        this.state = state;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableIntState payload = (MutableIntState) this.payload;
                // Any nonzero value becomes 0 and 0 becomes 1. For example, 0 gives 1, 1 gives 0,
                // and 5 gives 0.
                payload.setIntValue(payload.getIntValue() == 0 ? 1 : 0);
                Activity activity = this.activity;
                MutableState firstState = this.firstState;
                MutableState secondState = this.secondState;
                MutableState thirdState = this.thirdState;
                Lifecycle viewModel = this.viewModel;
                // state is passed first here, followed by firstState, secondState and thirdState.
                // The payload is not forwarded in this mode.
                CreateBeautifyScreenKt.invokeAction(192, null, this.state, firstState, secondState, thirdState, activity, viewModel);
                return Unit.INSTANCE;
            case 1:
                MutableState state = this.state;
                // XOR with true negates the current value. A stored null would throw
                // NullPointerException when unboxed, so state must hold a non-null Boolean.
                state.setValue(true ^ (Boolean) state.getValue());
                Activity activity2 = this.activity;
                MutableState secondState2 = this.secondState;
                MutableState thirdState2 = this.thirdState;
                MutableState payload2 = (MutableState) this.payload;
                Lifecycle viewModel2 = this.viewModel;
                // state itself is not passed on. launchSecureAction gets firstState, secondState,
                // thirdState and the payload state.
                CreateSecurityScreenKt.launchSecureAction(192, null, this.firstState, secondState2, thirdState2, payload2, activity2, viewModel2);
                return Unit.INSTANCE;
            default:
                Activity activity3 = this.activity;
                Lifecycle viewModel3 = this.viewModel;
                MutableState state2 = this.state;
                MutableState firstState2 = this.firstState;
                MutableState secondState3 = this.secondState;
                MutableState thirdState3 = this.thirdState;
                Function0 function0 = (Function0) this.payload;
                // Reached by every mode other than 0 and 1. state and the three other states all
                // go to launchFolderAction alongside the function.
                FolderDetailScreenKt.launchFolderAction(function0, state2, firstState2, secondState3, thirdState3, activity3, viewModel3);
                return Unit.INSTANCE;
        }
    }
}

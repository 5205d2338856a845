/*
 * Holds an activity, a viewModel, four MutableStates and a payload, and performs one of two
 * actions when invoked. The constructor used picks the action. With a MutableState payload, invoke
 * sets firstState to true and then calls CreateBeautifyScreenKt.invokeAction with the remaining
 * states and the payload. With a Function0 payload, invoke wraps the function in a new
 * StartupAction and passes it, with all four states, the activity and the viewModel, to
 * NavigationKt.navigate.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.NavigationKt;
import app.navigation.StartupAction;

public final class ModeRouteAction implements Function0 {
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
     * Sets mode 1. The payload here must be the Function0 that invoke later wraps in a
     * StartupAction.
     */
    public ModeRouteAction(Function0 payload, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, Activity activity, androidx.lifecycle.k_2 viewModel) {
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
     * Sets mode 0. The parameter order differs from the other constructor, and the payload must be
     * a MutableState because invoke casts it to one.
     */
    public ModeRouteAction(MutableState firstState, Activity activity, androidx.lifecycle.k_2 viewModel, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState payload) {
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
                Boolean trueValue = Boolean.TRUE;
                // firstState is set to true before invokeAction runs and is not passed to it. Only
                // secondState, thirdState, fourthState and the payload state are handed on.
                this.firstState.setValue(trueValue);
                Activity activity = this.activity;
                MutableState thirdState = this.thirdState;
                MutableState fourthState = this.fourthState;
                MutableState payload = (MutableState) this.payload;
                androidx.lifecycle.k_2 viewModel = this.viewModel;
                // 192 and null are literal arguments, identical on every call.
                CreateBeautifyScreenKt.invokeAction(192, null, this.secondState, thirdState, fourthState, payload, activity, viewModel);
                return Unit.INSTANCE;
            // Reached by any mode other than 0, which only the Function0 constructor produces.
            default:
                // A new StartupAction with second argument 0 is created on every invoke. Calling
                // this action twice builds two separate wrappers around the same function.
                StartupAction startup = new StartupAction((Function0) this.payload, 0);
                Activity activity2 = this.activity;
                MutableState secondState = this.secondState;
                MutableState thirdState2 = this.thirdState;
                MutableState fourthState2 = this.fourthState;
                androidx.lifecycle.k_2 viewModel2 = this.viewModel;
                NavigationKt.navigate(startup, this.firstState, secondState, thirdState2, fourthState2, activity2, viewModel2);
                return Unit.INSTANCE;
        }
    }
}

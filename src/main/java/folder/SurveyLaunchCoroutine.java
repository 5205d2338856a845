/*
 * Builds a FolderSaveJob from every captured value and passes it, together with the stored scope,
 * to Na.f_2.c each time the callback fires. The job receives the mode, the FolderEditViewModel,
 * the callback, the activity, the lifecycle object, the int state and six mutable states, plus a
 * trailing null. No state is changed here directly; the callback just returns Unit after the
 * hand-off.
 */
package folder;

import android.app.Activity;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.folder.viewmodel.FolderEditViewModel;

public final class SurveyLaunchCoroutine implements Function0 {
    /**
     * Type Sa.c_2 appears only as the first argument to Na.f_2.c.
     */
    public final Sa.c_2 scope;
    public final int mode;
    public final FolderEditViewModel config;
    public final Function0 action;
    public final MutableState stateOne;
    public final Activity activity;
    public final MutableState stateTwo;
    public final MutableIntState controller;
    public final androidx.lifecycle.k_2 lifecycleOwner;
    public final MutableState stateThree;
    public final MutableState stateFour;
    public final MutableState stateFive;
    public final MutableState stateSix;

    public SurveyLaunchCoroutine(
            Sa.c_2 scope, int mode, FolderEditViewModel config, Function0 action,
            MutableState stateOne, Activity activity, MutableState stateTwo, MutableIntState controller,
            androidx.lifecycle.k_2 lifecycleOwner, MutableState stateThree, MutableState stateFour,
            MutableState stateFive, MutableState stateSix) {
        this.scope = scope;
        this.mode = mode;
        this.config = config;
        this.action = action;
        this.stateOne = stateOne;
        this.activity = activity;
        this.stateTwo = stateTwo; this.controller = controller;
        this.lifecycleOwner = lifecycleOwner;
        this.stateThree = stateThree; this.stateFour = stateFour;
        this.stateFive = stateFive; this.stateSix = stateSix;
    }

    @Override
    public final Object invoke() {
        FolderEditViewModel config = this.config;
        Activity activity = this.activity;
        MutableState stateFour = this.stateFour;
        MutableState stateFive = this.stateFive;
        MutableState stateSix = this.stateSix;
        int mode = this.mode;
        Function0 action = this.action;
        MutableState stateOne = this.stateOne;
        MutableState stateTwo = this.stateTwo;
        MutableIntState controller = this.controller;
        androidx.lifecycle.k_2 lifecycleOwner = this.lifecycleOwner;
        MutableState stateThree = this.stateThree;
        // A new job is built on every call, with its arguments in the same order as this class's
        // constructor; keep the two orders in step when editing either one.
        FolderSaveJob saveJob = new FolderSaveJob(mode, config, action, stateOne, activity, stateTwo, controller, lifecycleOwner, stateThree, stateFour, stateFive, stateSix, null);
        // The null and the 3 are passed through unchanged, and the callback returns Unit without
        // using any result from Na.f_2.c.
        Na.f_2.c(scope, null, saveJob, 3);
        return Unit.INSTANCE;
    }
}

package folder;

import android.app.Activity;

import Ca.Function0;

import T0.MutableIntState;
import T0.MutableState;

import java.util.List;

import na.Unit;

public final class LaunchJobAction implements Function0 {
    public final Activity activity;
    public final MutableState dialogState;
    public final MutableState isLoading;
    public final List items;
    public final MutableIntState label;
    public final MutableState mode;
    public final int requestCode;
    public final Sa.c_2 scope;
    public final MutableState isBusy;
    public final MutableState useSelection;
    public final MutableState stage;
    public final MutableState fileName;

    /**
     * Each state holder is captured by reference, so the launched effect reads and writes the same
     * states the screen observes.
     */
    public LaunchJobAction(int requestCode, Sa.c_2 scope, MutableIntState label, MutableState isLoading, MutableState dialogState, MutableState mode, MutableState isBusy, MutableState useSelection, MutableState stage, MutableState fileName, Activity activity, List items) {
        this.isLoading = isLoading;
        this.scope = scope;
        this.dialogState = dialogState;
        this.requestCode = requestCode;
        this.items = items;
        this.activity = activity;
        this.mode = mode;
        this.label = label;
        this.isBusy = isBusy;
        this.useSelection = useSelection;
        this.stage = stage;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke() {
        // Loading is cleared and the dialog is marked dismissed before the coroutine starts, so
        // the effect never begins while the dialog is still showing.
        this.isLoading.setValue(Boolean.FALSE);
        HomeScreen.setDismissed(this.dialogState, true);
        // The effect gets null as its final argument and the trailing 3 is passed unchanged to
        // Na.f_2.c.
        Na.f_2.c(this.scope, null, new IntegratedHistoryImportEffect(this.requestCode, this.items, this.activity, this.mode, this.label, this.dialogState, this.isBusy, this.useSelection, this.stage, this.fileName, null), 3);
        return Unit.INSTANCE;
    }
}

package app.callback;

import runtime.MutableState;
import app.scanner.UriHelper;
import android.app.Activity;
import functions.Function0;
import base.Unit;

public final class ShowImageDialogAction implements Function0 {

    public final MutableState dialogVisible;
    public final Activity activity;
    public final androidx.lifecycle.k_2 lifecycle;
    public final MutableState firstBackState;
    public final MutableState secondBackState;
    public final MutableState thirdBackState;
    public final MutableState fourthBackState;

    public ShowImageDialogAction(MutableState dialogVisible, Activity activity, androidx.lifecycle.k_2 lifecycle, MutableState firstBackState, MutableState secondBackState, MutableState thirdBackState, MutableState fourthBackState) {
        this.dialogVisible = dialogVisible;
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstBackState = firstBackState;
        this.secondBackState = secondBackState;
        this.thirdBackState = thirdBackState;
        this.fourthBackState = fourthBackState;
    }

    @Override
    public final Object invoke() {
        // The event is logged before the dialog is shown. handleBack then runs with the four back
        // states, the activity and the lifecycle, with null as its first argument.
        UriHelper.getAnalytics().logEvent(null, "q_scan_result_screen_show_img_dialog");
        this.dialogVisible.setValue(Boolean.TRUE);
        ScanResultScreenKt.handleBack(null, this.firstBackState, this.secondBackState, this.thirdBackState, this.fourthBackState, this.activity, this.lifecycle);
        return Unit.INSTANCE;
    }
}

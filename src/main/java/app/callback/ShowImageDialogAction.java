/*
 * Opens the image dialog. Each call logs the q_scan_result_screen_show_img_dialog analytics event,
 * sets the dialog-visible state to true, and then runs handleBack with the four back states, the
 * activity and the lifecycle.
 */
package app.callback;

import androidx.compose.runtime.MutableState;
import app.scanner.UriHelper;
import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShowImageDialogAction implements Function0<Unit> {

    /**
     * This action only ever sets this state to true.
     */
    public final MutableState dialogVisible;
    public final Activity activity;
    public final Lifecycle lifecycle;
    public final MutableState firstBackState;
    public final MutableState secondBackState;
    public final MutableState thirdBackState;
    public final MutableState fourthBackState;

    public ShowImageDialogAction(MutableState dialogVisible, Activity activity, Lifecycle lifecycle, MutableState firstBackState, MutableState secondBackState, MutableState thirdBackState, MutableState fourthBackState) {
        this.dialogVisible = dialogVisible;
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstBackState = firstBackState;
        this.secondBackState = secondBackState;
        this.thirdBackState = thirdBackState;
        this.fourthBackState = fourthBackState;
    }

    @Override
    public final Unit invoke() {
        UriHelper.getAnalytics().logEvent("q_scan_result_screen_show_img_dialog", null);
        // The dialog flag is set before handleBack, so it is already true while back handling
        // runs.
        this.dialogVisible.setValue(Boolean.TRUE);
        ScanResultScreenKt.handleBack(null, this.firstBackState, this.secondBackState, this.thirdBackState, this.fourthBackState, this.activity, this.lifecycle);
        return Unit.INSTANCE;
    }
}

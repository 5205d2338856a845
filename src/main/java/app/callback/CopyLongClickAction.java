package app.callback;

import runtime.MutableState;
import app.scanner.UriHelper;
import android.app.Activity;
import export.TextCopier;
import functions.Function0;
import base.Unit;

public final class CopyLongClickAction implements Function0 {

    public final Activity activity;
    public final MutableState text;

    public CopyLongClickAction(MutableState mutableState, Activity activity) {
        this.activity = activity;
        this.text = mutableState;
    }

    @Override
    public final Object invoke() {
        UriHelper.getAnalytics().logEvent(null, "q_scan_result_screen_long_click_copy");
        // The text is read when the action is invoked, not when it is created, and the long click
        // is logged first.
        String str = (String) this.text.getValue();
        TextCopier.copy(this.activity, str);
        return Unit.INSTANCE;
    }
}

/*
 * Long-click copy handler: each call logs the q_scan_result_screen_long_click_copy analytics
 * event, then copies the text state's current value through ExportHelper using the stored
 * activity.
 */
package app.callback;

import androidx.compose.runtime.MutableState;
import app.scanner.UriHelper;
import android.app.Activity;
import export.ExportHelper;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CopyLongClickAction implements Function0<Unit> {

    public final Activity activity;
    public final MutableState text;

    public CopyLongClickAction(MutableState mutableState, Activity activity) {
        this.activity = activity;
        this.text = mutableState;
    }

    @Override
    public final Unit invoke() {
        UriHelper.getAnalytics().logEvent("q_scan_result_screen_long_click_copy", null);
        // The state is read at call time, so the latest value is copied; a value that is not a
        // String fails the cast.
        String str = (String) this.text.getValue();
        ExportHelper.copyText(this.activity, str);
        return Unit.INSTANCE;
    }
}

/*
 * Logs a share event for the create-result text dialog, passes the context and text to
 * ExportHelper.shareText, then runs the callback.
 */
package app.ui.create;

import android.content.Context;
import export.ExportHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.scanner.UriHelper;

public final class ShareTextAction implements Function0<Unit> {
    public final Context context;
    public final String text;
    public final Function0 callback;

    public ShareTextAction(Function0 callback, Context context, String text) {
        this.context = context;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        UriHelper.getAnalytics().logEvent("q_create_result_screen_text_dialog_share", null);
        ExportHelper.shareText(context, text);
        // The callback fires after shareText returns and is skipped if logging or sharing throws.
        callback.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Logs a copy event for the create-result text dialog and passes the stored text with its context
 * to ExportHelper.copyText.
 */
package app.ui.create;

import android.content.Context;
import export.ExportHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.scanner.UriHelper;

public final class CopyTextAction implements Function0<Unit> {
    public final Context context;
    public final String text;
    public final Function0 callback;

    public CopyTextAction(Function0 callback, Context context, String text) {
        this.context = context;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        UriHelper.getAnalytics().logEvent("q_create_result_screen_text_dialog_copy", null);
        ExportHelper.copyText(context, text);
        // The callback runs only after the copy call has returned, and it is skipped if logging or
        // copying throws.
        callback.invoke();
        return Unit.INSTANCE;
    }
}

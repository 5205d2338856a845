/*
 * Clears a boolean state and then, when a Uri is stored, opens a system chooser for viewing that
 * Uri, typed with the MIME type reported by the content resolver.
 */
package folder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareUriAction implements Function0 {
    public final MutableState flagState;
    public final MutableState uriState;
    public final Activity activity;

    public ShareUriAction(MutableState flagState, MutableState uriState, Activity activity) {
        this.flagState = flagState;
        this.uriState = uriState;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared before the Uri check, so it drops to false even when there is
        // nothing to open.
        flagState.setValue(Boolean.FALSE);
        Uri uri = (Uri) uriState.getValue();
        if (uri != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            Activity activity = this.activity;
            intent.setDataAndType(uri, activity.getContentResolver().getType(uri));
            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app
            // read the content Uri.
            intent.addFlags(1);
            activity.startActivity(Intent.createChooser(intent, activity.getString(2131886156)));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Clears the loading flag and, if a URI is stored, opens a system chooser to view it with its
 * resolved MIME type and read permission granted.
 */
package folder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ShareChooserAction implements Function0 {
    public final Activity activity;
    public final MutableState loadingState;
    public final MutableState uriState;

    public ShareChooserAction(MutableState loadingState, MutableState uriState, Activity activity) {
        this.loadingState = loadingState;
        this.uriState = uriState;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.loadingState.setValue(Boolean.FALSE);
        Uri uri = (Uri) this.uriState.getValue();
        // With a null URI nothing is opened, but the loading flag has still been cleared.
        if (uri != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            Activity activity = this.activity;
            intent.setDataAndType(uri, activity.getContentResolver().getType(uri));
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read a
            // content URI.
            intent.addFlags(1);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string._144_pdf_document_file_extension)));
        }
        return Unit.INSTANCE;
    }
}

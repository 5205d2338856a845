/*
 * Success callback taking a Uri and a name: loading goes false, the uri and name are stored, the
 * error is reset to null and the flag goes true.
 */
package folder;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UriResultSetterB implements Function2 {
    public final MutableState loadingState;
    public final MutableState uriState;
    public final MutableState nameState;
    public final MutableState errorState;
    public final MutableState flagState;

    public UriResultSetterB(MutableState loadingState, MutableState uriState, MutableState nameState, MutableState errorState, MutableState flagState) {
        this.loadingState = loadingState;
        this.uriState = uriState;
        this.nameState = nameState;
        this.errorState = errorState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Other argument types throw ClassCastException before any state changes; nulls are
        // accepted and written.
        Uri uri = (Uri) a;
        String name = (String) b;
        FolderDetailScreenKt.setBooleanState(this.loadingState, false);
        this.uriState.setValue(uri);
        this.nameState.setValue(name);
        // A successful pick always wipes the previous error, such as a message left by an error
        // handler.
        this.errorState.setValue(null);
        FolderDetailScreenKt.setBooleanState(this.flagState, true);
        return Unit.INSTANCE;
    }
}

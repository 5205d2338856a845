/*
 * Result callback for a picked Uri and display name: turns loading off, stores both values, clears
 * any earlier error and raises the flag state.
 */
package folder;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UriResultSetter implements Function2 {
    public final MutableState loadingState;
    public final MutableState uriState;
    public final MutableState nameState;
    public final MutableState errorState;
    public final MutableState flagState;

    public UriResultSetter(MutableState loadingState, MutableState uriState, MutableState nameState, MutableState errorState, MutableState flagState) {
        this.loadingState = loadingState;
        this.uriState = uriState;
        this.nameState = nameState;
        this.errorState = errorState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The first argument must be a Uri and the second a String; null passes both casts and is
        // stored as is.
        Uri uri = (Uri) a;
        String name = (String) b;
        FolderDetailScreenKt.setBooleanState(this.loadingState, false);
        this.uriState.setValue(uri);
        this.nameState.setValue(name);
        // The error is cleared after the new uri and name are in place, and the flag is raised
        // last.
        this.errorState.setValue(null);
        FolderDetailScreenKt.setBooleanState(this.flagState, true);
        return Unit.INSTANCE;
    }
}

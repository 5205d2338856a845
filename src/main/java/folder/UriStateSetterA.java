/*
 * Callback that takes a URI and a file name. It marks the dialog as not dismissed, stores both
 * values, clears the error state to null, and sets the checked flag through HomeScreen.
 */
package folder;

import android.net.Uri;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class UriStateSetterA implements Function2 {
    public final MutableState checkedState;
    public final MutableState dialogState;
    public final MutableState errorState;
    public final MutableState fileNameState;
    public final MutableState uriState;

    public UriStateSetterA(MutableState dialogState, MutableState uriState, MutableState fileNameState, MutableState errorState, MutableState checkedState) {
        this.dialogState = dialogState;
        this.uriState = uriState;
        this.fileNameState = fileNameState;
        this.errorState = errorState;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Uri uri = (Uri) obj;
        String str = (String) obj2;
        HomeScreen.setDismissed(this.dialogState, false);
        this.uriState.setValue(uri);
        this.fileNameState.setValue(str);
        // Any earlier error value is replaced with null whenever a result arrives. Null URI or
        // name arguments are stored unchanged, since nothing here checks them.
        this.errorState.setValue(null);
        HomeScreen.setChecked(this.checkedState, true);
        return Unit.INSTANCE;
    }
}

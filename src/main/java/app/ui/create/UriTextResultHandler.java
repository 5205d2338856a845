/*
 * Records a Uri and text result in screen state. The loading switch is turned off, then the Uri
 * and text are stored, the nullable state is cleared, and the flag is set through setBooleanState.
 */
package app.ui.create;

import android.net.Uri;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UriTextResultHandler implements Function2 {
    public final MutableState loadingState;
    public final MutableState uriState;
    public final MutableState textState;
    public final MutableState nullableState;
    public final MutableState flagState;

    public UriTextResultHandler(
            MutableState loadingState,
            MutableState uriState,
            MutableState textState,
            MutableState nullableState,
            MutableState flagState
    ) {
        this.loadingState = loadingState;
        this.uriState = uriState;
        this.textState = textState;
        this.nullableState = nullableState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object uriText, Object text) {
        // A null argument passes its cast and is stored as null. A wrong type throws
        // ClassCastException before any state is written.
        Uri uri = (Uri) uriText;
        String text1 = (String) text;
        BatchGenerateResultScreenKt.setSwitchState(loadingState, false);
        uriState.setValue(uri);
        textState.setValue(text1);
        // Clearing this state to null on every success means a value left there from an earlier
        // call does not remain alongside the new result.
        nullableState.setValue(null);
        BatchGenerateResultScreenKt.setBooleanState(flagState, true);
        return Unit.INSTANCE;
    }
}

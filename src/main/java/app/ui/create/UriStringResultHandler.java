/*
 * Takes a Uri and a String as two plain Objects and records them in screen state. It turns the
 * loading switch off, stores the Uri and the text, clears the nullable state to null and finally
 * sets the flag to true.
 */
package app.ui.create;

import android.net.Uri;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UriStringResultHandler implements Function2 {
    public final MutableState loadingState;
    public final MutableState uriState;
    public final MutableState textState;
    public final MutableState nullableState;
    public final MutableState flagState;

    public UriStringResultHandler(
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
        // Both casts accept null, so a null Uri or text is stored as null. Any other type throws
        // ClassCastException before any state changes.
        Uri uri = (Uri) uriText;
        String text1 = (String) text;
        // Loading is cleared before the results are written, and the flag is raised last, after
        // the Uri, text and cleared value are all in place.
        BatchGenerateResultScreenKt.setSwitchState(loadingState, false);
        uriState.setValue(uri);
        textState.setValue(text1);
        nullableState.setValue(null);
        BatchGenerateResultScreenKt.setBooleanState(flagState, true);
        return Unit.INSTANCE;
    }
}

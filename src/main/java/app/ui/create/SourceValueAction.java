/*
 * A composable-content lambda that draws CreateSecurityScreenKt.ClickableRow from an icon, a
 * count, a callback, a listener and two stored ints.
 */
package app.ui.create;

import ads.cooling.MiscUtilsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SourceValueAction implements Function2 {
    public final ImageVector source;
    public final int count;
    public final Function0 callback;
    public final Function2 listener;
    public final int startIndex;
    public final int endIndex;

    public SourceValueAction(ImageVector source, int count, Function0 callback,
                      Function2 listener, int startIndex, int endIndex) {
        this.source = source;
        this.count = count;
        this.callback = callback;
        this.listener = listener;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object composer, Object interleaveBits) {
        Composer composer1 = (Composer) composer;
        ((Integer) interleaveBits).intValue();
        // OR with 1 forces the lowest bit on before the value is passed to interleaveBits. For
        // example, startIndex 4 becomes 5 and 5 stays 5. The Integer passed to invoke is not used.
        int bits = MiscUtilsKt.interleaveBits(startIndex | 1);
        // endIndex is passed unchanged as the last argument.
        CreateSecurityScreenKt.ClickableRow(source, count, callback, listener, composer1, bits, endIndex);
        return Unit.INSTANCE;
    }
}

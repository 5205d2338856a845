/*
 * Wraps EmptyStateKtKt.EmptyState as a two-argument function, storing an index, a click callback
 * and an int that is folded into the value passed on at each render.
 */
package app.folder.list;

import ads.cooling.MiscUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ContentInvokerF implements Function2 {
    public final int flags;
    public final int index;
    public final Function0 onClick;

    public ContentInvokerF(int i10, int i11, Function0 function0) {
        this.index = i10;
        this.onClick = function0;
        this.flags = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before the call, so flags 4 becomes 5 and flags 1 stays 1.
        i10 = MiscUtilsKt.interleaveBits(this.flags | 1);
        EmptyStateKtKt.EmptyState(this.index, this.onClick, composer, i10);
        return Unit.INSTANCE;
    }
}

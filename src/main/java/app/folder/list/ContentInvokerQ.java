/*
 * Defers one FolderListItemsKt.ModelItem render. The constructor fixes a value, a flag and four
 * callbacks, and each invoke forwards them with the Composer it receives, so repeated calls render
 * identical inputs.
 */
package app.folder.list;

import ads.cooling.MiscUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ContentInvokerQ implements Function2 {
    public final boolean flag;
    public final Function1 onChange;
    public final Function1 onDone;
    public final Function0 onEnd;
    public final Function0 onStart;
    public final Object value;

    /**
     * Parameters are stored under matching field names, and the trailing int affects nothing in
     * this class.
     */
    public ContentInvokerQ(Object value, boolean flag, Function0 onStart, Function0 onEnd, Function1 onChange, Function1 onDone, int i) {
        this.value = value;
        this.flag = flag;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onChange = onChange;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10;
        // Both arguments are cast, so callers must pass a Composer and a non-null Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        i10 = MiscUtilsKt.interleaveBits(1);
        Function0 function0 = this.onEnd;
        Function1 function1 = this.onChange;
        Function1 function12 = this.onDone;
        // The argument order matches the field pairing: onStart and onEnd are the two Function0
        // values, and onChange and onDone are the two Function1 values.
        FolderListItemsKt.ModelItem(this.value, this.flag, this.onStart, function0, function1, function12, composer, i10);
        return Unit.INSTANCE;
    }
}

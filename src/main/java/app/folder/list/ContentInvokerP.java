/*
 * Defers one FolderListItemsKt.ModelItem render with a fixed value, flag and four callbacks.
 * invoke takes a Composer and an Integer, and the Integer plays no part in the arguments that are
 * passed on.
 */
package app.folder.list;

import ads.cooling.MiscUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ContentInvokerP implements Function2 {
    public final boolean flag;
    public final Function1 onChange;
    public final Function1 onDone;
    public final Function0 onEnd;
    public final Function0 onStart;
    public final Object value;

    /**
     * The first Function0 is onStart and the second onEnd, and the first Function1 is onChange and
     * the second onDone. ModelItem receives them in exactly that order.
     */
    public ContentInvokerP(Object obj, boolean z10, Function0 function0, Function0 function02, Function1 function1, Function1 function12, int i10) {
        this.value = obj;
        this.flag = z10;
        this.onStart = function0;
        this.onEnd = function02;
        this.onChange = function1;
        this.onDone = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10;
        // A non-Composer first argument raises ClassCastException here, and a null second argument
        // raises NullPointerException during unboxing.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        i10 = MiscUtilsKt.interleaveBits(1);
        Function0 function0 = this.onEnd;
        Function1 function1 = this.onChange;
        Function1 function12 = this.onDone;
        // The last argument comes from interleaveBits(1) and does not depend on the incoming
        // Integer.
        FolderListItemsKt.ModelItem(this.value, this.flag, this.onStart, function0, function1, function12, composer, i10);
        return Unit.INSTANCE;
    }
}

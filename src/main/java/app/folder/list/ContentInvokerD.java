/*
 * Defers rendering of one code row: the constructor captures a CreatedCodeModel, a flag and three
 * callbacks, and each invoke passes them together with the supplied Composer to
 * CodeEntityRowKt.CodeEntityRow. The fields are final, so every invocation renders the same
 * captured inputs.
 */
package app.folder.list;

import androidx.compose.runtime.Composer;
import ads.cooling.MiscUtilsKt;

import app.folder.viewmodel.FolderDetailViewModel.CreatedCodeModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentInvokerD implements Function2 {
    public final boolean flag;
    public final CreatedCodeModel holder;
    public final Function1 onChange;
    public final Function0 onEnd;
    public final Function0 onStart;

    /**
     * The first Function0 becomes onStart and the second becomes onEnd, and that is the order in
     * which they reach CodeEntityRow.
     */
    public ContentInvokerD(CreatedCodeModel createdCodeModel, boolean z10, Function0 function0, Function0 function02, Function1 function1, int i10) {
        this.holder = createdCodeModel;
        this.flag = z10;
        this.onStart = function0;
        this.onEnd = function02;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10;
        // The first argument must be a Composer and the second a non-null Integer; the integer is
        // only unboxed, and the last value handed on always comes from interleaveBits(1).
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        i10 = MiscUtilsKt.interleaveBits(1);
        Function0 function0 = this.onEnd;
        Function1 function1 = this.onChange;
        CodeEntityRowKt.CodeEntityRow(this.holder, this.flag, this.onStart, function0, function1, composer, i10);
        return Unit.INSTANCE;
    }
}

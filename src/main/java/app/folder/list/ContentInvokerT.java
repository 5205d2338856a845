/*
 * Defers rendering of one scanned-code row: a ScannedCodeModel, a flag and three callbacks are
 * stored, and each invoke passes them along with the Composer to
 * ItemRowComposablesKt.renderModelItem.
 */
package app.folder.list;

import androidx.compose.runtime.Composer;
import ads.cooling.MiscUtilsKt;

import app.folder.viewmodel.FolderDetailViewModel.ScannedCodeModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentInvokerT implements Function2 {
    public final boolean flag;
    public final Function0 onEnd;
    public final Function1 onChange;
    public final Function0 onStart;
    public final ScannedCodeModel option;

    /**
     * The first Function0 becomes onStart and the second onEnd, and that is the order
     * renderModelItem receives them in.
     */
    public ContentInvokerT(ScannedCodeModel scannedCodeModel, boolean z10, Function0 function0, Function0 function02, Function1 function1, int i10) {
        this.option = scannedCodeModel;
        this.flag = z10;
        this.onStart = function0;
        this.onEnd = function02;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10;
        // The Integer argument is unboxed only, so it must be non-null. The last value sent on
        // always comes from interleaveBits(1).
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        i10 = MiscUtilsKt.interleaveBits(1);
        Function0 function0 = this.onEnd;
        Function1 function1 = this.onChange;
        // option is the scanned model being rendered, and flag is forwarded without change.
        ItemRowComposablesKt.renderModelItem(this.option, this.flag, this.onStart, function0, function1, composer, i10);
        return Unit.INSTANCE;
    }
}

/*
 * Captures everything FolderListItemsKt.ModelList needs, namely an index, a list, an enabled flag,
 * callbacks and a nested content function. Invoking it with a Composer and an Integer renders that
 * list. The stored values never change, so recomposing this function repeats the same call.
 */
package app.folder.list;

import ads.cooling.MiscUtilsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ContentInvokerN implements Function2 {
    public final Function2 content;
    public final boolean enabled;
    public final int index;
    public final List items;
    public final Function0 onDone;
    public final Function1 onChange;
    public final Function1 onEnd;
    public final Function0 onStart;

    /**
     * Constructor order differs from field order: the first Function0 is onStart and the last is
     * onDone, and the first Function1 is onChange and the second is onEnd.
     */
    public ContentInvokerN(int i10, List list, boolean z10, Function0 function0, Function1 function1, Function1 function12, Function2 function2, Function0 function02, int i11) {
        this.index = i10;
        this.items = list;
        this.enabled = z10;
        this.onStart = function0;
        this.onChange = function1;
        this.onEnd = function12;
        this.content = function2;
        this.onDone = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        i10 = MiscUtilsKt.interleaveBits(1);
        Function2 function2 = this.content;
        Function0 function0 = this.onDone;
        // Arguments go in the order index, items, enabled, onStart, onChange, onEnd, content,
        // onDone, so swapping two same-typed callbacks here would compile but misroute events.
        FolderListItemsKt.ModelList(this.index, this.items, this.enabled, this.onStart, this.onChange, this.onEnd, function2, function0, composer, i10);
        return Unit.INSTANCE;
    }
}

/*
 * Binds a list, a map, two callbacks and a mode so that FoldersTabKtKt.FoldersTab can be run later
 * as a function of a Composer and an Integer. Each invoke forwards the stored values in field
 * order, followed by the Composer.
 */
package app.folder.list;

import ads.cooling.MiscUtilsKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ContentInvokerJ implements Function2 {
    public final int mode;
    public final Function0 onAction;
    public final Function1 onChange;
    public final Map map;
    public final List items;

    public ContentInvokerJ(List list, Map map, Function0 function0, Function1 function1, int mode, int i) {
        this.items = list;
        this.map = map;
        this.onAction = function0;
        this.onChange = function1;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10;
        // The second argument is unboxed only, so it must be a non-null Integer; the last value
        // passed to FoldersTab always comes from interleaveBits(1), whatever the mode.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        i10 = MiscUtilsKt.interleaveBits(1);
        FoldersTabKtKt.FoldersTab(items, map, onAction, onChange, mode, composer, i10);
        return Unit.INSTANCE;
    }
}

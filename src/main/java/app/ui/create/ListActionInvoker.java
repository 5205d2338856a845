/*
 * Two-argument composable lambda that renders BatchGenerateResultScreen from the list, action and
 * listener captured at construction, and returns Unit.
 */
package app.ui.create;

import ads.cooling.MiscUtilsKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListActionInvoker implements Function2 {

    public final Object items;

    public final Function0 action;

    public final Function1 listener;

    public ListActionInvoker(List list, Function0 function0, Function1 function1, int i) {
        this.items = list;
        this.action = function0;
        this.listener = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The value from interleaveBits(1) is passed as the final int argument of the screen call.
        int changedBits = MiscUtilsKt.interleaveBits(1);
        BatchGenerateResultScreenKt.BatchGenerateResultScreen((List) this.items, this.action, this.listener, composer, changedBits);
        return Unit.INSTANCE;
    }
}

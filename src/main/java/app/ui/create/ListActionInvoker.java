package app.ui.create;

import java.util.List;

/**
 * Shows the batch generate result screen for the given items, action and listener.
 */
public final class ListActionInvoker implements Ca.p_2 {

    public final Object items;

    public final Ca.a_2 action;

    public final Ca.l_2 listener;

    /**
     * The int argument is ignored.
     */
    public ListActionInvoker(List list, Ca.a_2 function0, Ca.l_2 function1, int i) {
        this.items = list;
        this.action = function0;
        this.listener = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.j_2 composer = (T0.j_2) obj;
        ((Integer) obj2).getClass();
        int changedBits = C6.z_2.n(1);
        BatchGenerateResultScreenKt.BatchGenerateResultScreen((List) this.items, this.action, this.listener, composer, changedBits);
        return na.E_2.a;
    }
}

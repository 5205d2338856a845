/*
 * A selection callback for PayPal options: it stores the chosen index and PaypalType into two
 * state holders, then runs a PayPalLinkAction.
 */
package app.social;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedStateTask implements Function0 {
    public final int index;
    public final MutableState selectedType;
    public final PaypalType type;
    public final PayPalLinkAction action;
    public final MutableState selectedIndex;

    public IndexedStateTask(int index, MutableState selectedType, PaypalType type, PayPalLinkAction action, MutableState selectedIndex) {
        this.index = index;
        this.selectedType = selectedType;
        this.type = type;
        this.action = action;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // Reads the URL list before the selection is updated.
        List<String> urls = PaymentModule.paypalUrls;
        // The index is boxed because selectedIndex is a general MutableState rather than an int
        // state.
        Integer value = Integer.valueOf(this.index);
        this.selectedIndex.setValue(value);
        this.selectedType.setValue(this.type);
        // The link action runs last, so if it shares the type state it sees the newly stored type.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * A selection callback that stores the chosen index in one state holder and the chosen OptionType
 * in another, then runs the Callback.
 */
package app.social;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionTask implements Function0 {
    public final int index;
    public final MutableState selectedType;
    public final OptionType type;
    public final Callback callback;
    public final MutableState selectedIndex;

    public SelectionTask(int index, MutableState selectedType, OptionType type, Callback callback, MutableState selectedIndex) {
        this.index = index;
        this.selectedType = selectedType;
        this.type = type;
        this.callback = callback;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // Reads the option list before the selection is updated.
        List<String> options = OptionScreen.options;
        // The index is boxed because selectedIndex is a general MutableState.
        Integer valueOf = Integer.valueOf(this.index);
        // Both state writes finish before the callback runs, so it observes the index and type
        // from the same choice.
        this.selectedIndex.setValue(valueOf);
        this.selectedType.setValue(this.type);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}

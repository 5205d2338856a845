/*
 * For index 0, flips a Boolean state, so true becomes false and false becomes true. For any other
 * index, it writes false through setBooleanState.
 */
package app.ui.create;

import androidx.compose.runtime.MutableState;

import folder.FolderDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final MutableState state;
    public final int index;

    public ToggleAction(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        if (i == 0) {
            Object current = this.state.getValue();
            // Unboxing throws NullPointerException if the state holds null and ClassCastException
            // if it holds something other than a Boolean.
            boolean newVal = !(Boolean) current;
            this.state.setValue(newVal);
            return Unit.INSTANCE;
        }
        // Every index other than 0, negatives included, reaches this write.
        FolderDetailScreenKt.setBooleanState(this.state, false);
        return Unit.INSTANCE;
    }
}

/*
 * A click callback that records the picked entry, storing its position in an int state and its
 * TwitterTarget in a second state, then runs the TwitterShareAction.
 */
package app.social;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedActionTask implements Function0 {
    public final int index;
    public final MutableState selectedTarget;
    public final TwitterTarget target;
    public final TwitterShareAction action;
    public final MutableIntState selectedIndex;

    public IndexedActionTask(int index, MutableState selectedTarget, TwitterTarget target, TwitterShareAction action, MutableIntState selectedIndex) {
        this.index = index;
        this.selectedTarget = selectedTarget;
        this.target = target;
        this.action = action;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        this.selectedIndex.setIntValue(this.index);
        this.selectedTarget.setValue(this.target);
        // The action runs only after both states are written, so anything it reads from them
        // already reflects this selection.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Resets a shared int state to 0 and, when the given boolean state reads as checked, collapses it
 * through HomeScreen's setter; it is run as a no-argument callback that returns Unit.
 */
package folder;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSurveyAction implements Function0 {
    public final MutableIntState controller;
    public final MutableState flag;

    public DismissSurveyAction(MutableIntState controller, MutableState flag) {
        this.controller = controller;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.controller.setIntValue(0);
        MutableState mutableState = this.flag;
        // The setter is only called when the state is checked, so an unchecked state is left
        // untouched.
        if (HomeScreen.isChecked(mutableState)) {
            HomeScreen.setExpanded(mutableState, false);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs one of two behaviors by kind: kind 0 sets an int state to 1 and collapses a checked boolean
 * state through HomeScreen, while any other kind sets the boolean state to true and then calls a
 * no-argument callback.
 */
package folder;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurveyStateAction implements Function0 {
    public final int kind;
    /**
     * An int state for kind 0 and a Function0 otherwise; the cast in invoke fails if kind and
     * target do not match.
     */
    public final Object target;
    public final MutableState flag;

    public SurveyStateAction(int kind, MutableState flag, Object target) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableIntState) this.target).setIntValue(1);
                MutableState mutableState = this.flag;
                if (HomeScreen.isChecked(mutableState)) {
                    HomeScreen.setExpanded(mutableState, false);
                }
                return Unit.INSTANCE;
            default:
                Boolean bool = Boolean.TRUE;
                this.flag.setValue(bool);
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Callback that clears loading, selects tab index 1 and raises the flag state, in that order.
 */
package folder;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectTabOneAction implements Function0 {
    public final MutableState flagState;
    public final MutableState loadingState;
    public final MutableIntState tabState;

    public SelectTabOneAction(MutableIntState tabState, MutableState flagState, MutableState loadingState) {
        this.flagState = flagState;
        this.loadingState = loadingState;
        this.tabState = tabState;
    }

    @Override
    public final Object invoke() {
        // Three snapshot state writes per call; flag is set last, when the tab index already reads
        // 1.
        this.loadingState.setValue(Boolean.FALSE);
        this.tabState.setIntValue(1);
        this.flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

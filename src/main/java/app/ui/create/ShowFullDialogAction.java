/*
 * Logs a show-full-dialog event, sets the given state to true, then runs the callback.
 */
package app.ui.create;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.scanner.UriHelper;

public final class ShowFullDialogAction implements Function0 {
    public final MutableState state;
    public final Function0 callback;

    public ShowFullDialogAction(MutableState state, Function0 callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        UriHelper.getAnalytics().logEvent("q_create_result_screen_show_full_dialog", null);
        Boolean trueValue = Boolean.TRUE;
        // The state is always set to true rather than toggled, so repeated invocations leave it
        // true.
        state.setValue(trueValue);
        callback.invoke();
        return Unit.INSTANCE;
    }
}

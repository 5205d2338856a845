/*
 * Callback that applies one fixed change to its target, chosen by id. Ids 0 and 3 set a
 * MutableState to false, id 1 sets it to the string "file", id 2 inverts a boolean state, id 4
 * logs an analytics event and then sets the state to true, and any other id pops a
 * NavHostController's back stack.
 */
package app.ui.create;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import app.scanner.UriHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {

    public final int id;

    public final Object target;

    public StateUpdateAction(Object target, int i) {
        this.id = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((MutableState) this.target).setValue(false);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.target).setValue("file");
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = (MutableState) this.target;
                // Reads and unboxes the current value, so the state must hold a non-null Boolean;
                // for example, true becomes false.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 3:
                ((MutableState) this.target).setValue(false);
                return Unit.INSTANCE;
            case 4:
                UriHelper.getAnalytics().logEvent("q_settings_screen_show_back_color", null);
                ((MutableState) this.target).setValue(true);
                return Unit.INSTANCE;
            default:
                ((NavHostController) this.target).popBackStack();
                return Unit.INSTANCE;
        }
    }
}

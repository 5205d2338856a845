/*
 * Adapts a stored target to a no-argument callback that returns Unit, with the constructor's
 * integer choosing the behaviour: ids 0, 1 and 2 invoke the target as a Function0, and any other
 * id navigates with the target as a NavHostController.
 */
package app.ui.create;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0<Unit> {

    public final int id;

    public final Object target;

    public CallbackInvoker(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            // Any id other than 0, 1 or 2 ends up here, for example 3 or -1, and null navigation
            // options and extras are passed.
            default:
                // The target must be a NavHostController; the route passed is "SCAN_HOME".
                ((NavHostController) this.target).navigate("SCAN_HOME", (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
        }
    }
}

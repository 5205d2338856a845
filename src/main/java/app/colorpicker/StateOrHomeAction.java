/*
 * No-argument action with one untyped target read per $r8$classId: cases 0 and 1 treat it as a
 * MutableState and set it to false, and any other value treats it as a NavController and navigates
 * to the route "CREATE_HOME".
 */
package app.colorpicker;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.navigation.NavController;

import androidx.navigation.NavOptions;

import androidx.navigation.Navigator;

public final class StateOrHomeAction implements Function0 {
    public final Object $state$delegate;
    public final int $r8$classId;

    /**
     * The target must match the classId, a state for 0 or 1 and a NavController otherwise, or the
     * cast in invoke fails.
     */
    public StateOrHomeAction(Object target, int classId) {
        this.$r8$classId = classId;
        this.$state$delegate = target;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((MutableState) this.$state$delegate).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                Boolean hidden = Boolean.FALSE;
                ((MutableState) this.$state$delegate).setValue(hidden);
                return Unit.INSTANCE;
            default:
                // No navigation options or navigator extras.
                ((NavController) this.$state$delegate).navigate("CREATE_HOME", (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
        }
    }
}

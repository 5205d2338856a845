package app.colorpicker;

import runtime.MutableState;

import functions.Function0;

import core.Unit;

import navigation.NavController;

import navigation.NavigationHelper;

/**
 * Ids 0 and 1 set the stored state to false; any other id navigates to the CREATE_HOME route.
 */
public final class StateOrHomeAction implements Function0 {
    public final Object $state$delegate;
    public final int $r8$classId;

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
                // The last argument 6 is passed to the navigation helper unchanged; it is not
                // explained here.
                NavigationHelper.navigateTo((NavController) this.$state$delegate, "CREATE_HOME", null, 6);
                return Unit.INSTANCE;
        }
    }
}

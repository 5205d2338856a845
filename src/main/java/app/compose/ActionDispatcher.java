package app.compose;

import collections.AbstractCollection;

import functions.Function1;

import layout.Placeable;

import text.StringUtil;

import navigation.NavController;

import navigation.NavigationHelper;

import lang.Unit;

/**
 * One class for three actions, chosen by kind, so the target's type must match its kind.
 */
public final class ActionDispatcher implements Function1 {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Places the captured placeable at the origin.
                Placeable.PlacementScope.place((Placeable.PlacementScope) obj, (Placeable) this.target, 0, 0);
                return Unit.INSTANCE;
            case 1:
                // Navigates to a route built by concat from the given Integer and
                // "CREATE_RESULT/".
                NavigationHelper.navigate((NavController) this.target, StringUtil.concat((Integer) obj, "CREATE_RESULT/"), null, 6);
                return Unit.INSTANCE;
            default:
                // Self-reference guard: a collection that contains itself prints a placeholder
                // instead of recursing forever.
                return obj == (AbstractCollection) this.target ? "(this Collection)" : String.valueOf(obj);
        }
    }
}

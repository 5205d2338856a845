/*
 * Adapter for a composable lambda. When Compose invokes it with a composer and change flags, it
 * renders the app exit screen with the captured modifier, nav controller and action.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScanFlowLauncher implements Function2<Composer, Integer, Unit> {

    public final Modifier modifier;

    public final NavHostController navController;

    public final Function0<Unit> onAction;

    /**
     * The flags argument is accepted but not stored, so it has no effect on rendering.
     */
    public ScanFlowLauncher(Modifier modifier, NavHostController navController, Function0<Unit> onAction, int flags) {
        this.modifier = modifier;
        this.navController = navController;
        this.onAction = onAction;
    }

    @Override
    public final Unit invoke(Composer o, Integer o1) {
        Composer composer = o;
        ((Integer) o1).intValue();
        // The changed-flags argument is computed from 7 through updateChangedFlags, and the incoming Integer
        // is only unboxed.
        AppExitNavigation.showAppExitScreen(this.modifier, this.navController, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        // Unit is returned because this Function2 is typed to return Unit.
        return Unit.INSTANCE;
    }
}

/*
 * Compose lambda that renders HomeScreen with seven captured callbacks, six taking no argument and
 * one taking an Integer, passed on in constructor order. Compose calls invoke with the current
 * composer and an incoming changed-flags value.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScanFlowStarter implements Function2<Composer, Integer, Unit> {

    public final Function0<Unit> onFirstAction;

    public final Function0<Unit> onSecondAction;

    /**
     * This is the only one of the seven callbacks that takes a value, an Integer.
     */
    public final Function1<Integer, Unit> onItemSelected;

    public final Function0<Unit> onFourthAction;

    public final Function0<Unit> onFifthAction;

    public final Function0<Unit> onSixthAction;

    public final Function0<Unit> onSeventhAction;

    /**
     * The trailing flags argument is dropped; only the seven callbacks are kept.
     */
    public ScanFlowStarter(Function0<Unit> onFirstAction, Function0<Unit> onSecondAction, Function1<Integer, Unit> onItemSelected, Function0<Unit> onFourthAction, Function0<Unit> onFifthAction, Function0<Unit> onSixthAction, Function0<Unit> onSeventhAction, int flags) {
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onItemSelected = onItemSelected;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.onSixthAction = onSixthAction;
        this.onSeventhAction = onSeventhAction;
    }

    @Override
    public final Unit invoke(Composer o, Integer o1) {
        Composer composer = o;
        ((Integer) o1).intValue();
        // The changed flags come from 1 through updateChangedFlags, and the incoming Integer is unboxed only
        // for its cast.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0<Unit> sixthAction = this.onSixthAction;
        Function0<Unit> seventhAction = this.onSeventhAction;
        // Arguments follow HomeScreen's positional order, so reordering the fields or constructor
        // parameters changes which callback each HomeScreen parameter receives.
        HomeScreenKt.HomeScreen(this.onFirstAction, this.onSecondAction, this.onItemSelected, this.onFourthAction, this.onFifthAction, sixthAction, seventhAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument function that, given a Composer and an Integer, calls showAnimatedBanner with the
 * captured visibility flag, position and action, returning Unit.
 */
package app.callback;

import androidx.compose.runtime.Composer;
import ads.cooling.MiscUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScanFlagAction implements Function2 {

    /**
     * Fixed when the object is built, so every call passes the same visibility.
     */
    public final boolean visible;
    public final int position;
    public final Function0 action;

    public ScanFlagAction(boolean visible, int position, Function0 action, int changedFlags) {
        this.visible = visible;
        this.position = position;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).intValue();
        // Computed from the constant 1 on every call, not from the changed argument.
        int updatedFlags = MiscUtilsKt.interleaveBits(1);
        int position = this.position;
        Function0 function0 = this.action;
        ScanHomeScreenKt.showAnimatedBanner(this.visible, position, function0, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

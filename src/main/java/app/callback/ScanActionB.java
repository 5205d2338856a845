/*
 * Two-argument function that, given a Composer and an Integer, calls ScanResultScreen with the
 * captured position and four actions in the order they were given to the constructor, returning
 * Unit.
 */
package app.callback;

import androidx.compose.runtime.Composer;
import ads.cooling.MiscUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScanActionB implements Function2 {

    /**
     * Passed as the first argument of ScanResultScreen on every call.
     */
    public final int position;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;

    public ScanActionB(int position, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int changedFlags) {
        this.position = position;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).intValue();
        // Always interleaveBits(1), regardless of the changed value received.
        int updatedFlags = MiscUtilsKt.interleaveBits(1);
        ScanResultScreenKt.ScanResultScreen(this.position, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument function that, given a Composer and an Integer, calls CameraPreview with the
 * captured ScanHomeState and callback, returning Unit.
 */
package app.callback;

import androidx.compose.runtime.Composer;
import ads.cooling.MiscUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScanHandlerAction implements Function2 {

    /**
     * Shared with CameraPreview by reference on every call.
     */
    public final ScanHomeState state;
    public final Function1 callback;

    public ScanHandlerAction(ScanHomeState scanHomeState, Function1 callback, int changedFlags) {
        this.state = scanHomeState;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).intValue();
        // Flags come from interleaveBits(1) each time, independent of the changed argument.
        int updatedFlags = MiscUtilsKt.interleaveBits(1);
        ScanHomeScreenKt.CameraPreview(this.state, this.callback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

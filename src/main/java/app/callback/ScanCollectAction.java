/*
 * Two-argument function that, given a Composer and an Integer, calls BatchScanResultItem for the
 * captured scanned entity with its two actions, returning Unit.
 */
package app.callback;

import androidx.compose.runtime.Composer;
import ads.cooling.MiscUtilsKt;
import app.entity.CodeScannedEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScanCollectAction implements Function2 {

    /**
     * Held by reference, so changes made to this entity elsewhere are seen on the next call.
     */
    public final CodeScannedEntity entity;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ScanCollectAction(CodeScannedEntity codeScannedEntity, Function0 firstAction, Function0 secondAction, int changedFlags) {
        this.entity = codeScannedEntity;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).intValue();
        // Always interleaveBits(1), whatever changed value is received.
        int updatedFlags = MiscUtilsKt.interleaveBits(1);
        BatchScanResultScreenKt.BatchScanResultItem(this.entity, this.firstAction, this.secondAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

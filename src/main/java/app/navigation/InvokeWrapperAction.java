/*
 * Variant 0 forwards the call to the Function0 held in target. Any other variant sends the
 * batch-scan intent singleton to the ScanHomeViewModel held in target.
 */
package app.navigation;

import app.callback.ScanIntent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.scan.viewmodels.ScanHomeViewModel;

public final class InvokeWrapperAction implements Function0<Unit> {
    public final int variant;

    public final Object target;

    public InvokeWrapperAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // The event is the shared singleton instance, so it carries no per-call data.
                ScanIntent.GotoBatchScan gotoBatchScan = ScanIntent.GotoBatchScan.INSTANCE;
                ((ScanHomeViewModel) this.target).onEvent(gotoBatchScan);
                return Unit.INSTANCE;
        }
    }
}

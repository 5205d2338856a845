package app.navigation;

import app.callback.ScanIntent;
import app.scan.viewmodels.ScanHomeViewModel;

/**
 * Variant 0 expects a function as target and invokes it; any other variant expects a
 * ScanHomeViewModel.
 */
public final class InvokeWrapperAction implements Ca.a_2 {
    public final int variant;

    public final Object target;

    public InvokeWrapperAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Ca.a_2) this.target).invoke();
                return na.E_2.a;
            default:
                ScanIntent.GotoBatchScan gotoBatchScan = ScanIntent.GotoBatchScan.INSTANCE;
                ((ScanHomeViewModel) this.target).onEvent(gotoBatchScan);
                return na.E_2.a;
        }
    }
}

/*
 * One class serves two callbacks, chosen by the variant fixed at construction. Variant 0 pops the
 * back stack, and every other value opens the batch scan result screen.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BatchScanAction implements Function0<Object> {
    public final int variant;

    public final NavHostController navController;

    public BatchScanAction(NavHostController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0, not just 1, takes the navigation branch.
        switch (this.variant) {
            case 0:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            default:
                this.navController.navigate("BATCH_SCAN_RESULT", null, null);
                return Unit.INSTANCE;
        }
    }
}

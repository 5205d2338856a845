/*
 * Opens the scan result screen for the Integer passed to invoke; for example, 12 gives
 * SCAN_RESULT/12, while a null argument produces SCAN_RESULT/null.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanResultAction2 implements Function1<Integer, Unit> {

    public final NavHostController navController;

    public ScanResultAction2(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Unit invoke(Integer o) {
        String route = "SCAN_RESULT/" + o;
        this.navController.navigate(route, null, null);
        return Unit.INSTANCE;
    }
}

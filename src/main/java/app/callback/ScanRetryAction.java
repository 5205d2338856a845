/*
 * Runs the shared back handling with four back states, the activity and the lifecycle, then
 * switches the tab controller to the stored index.
 */
package app.callback;

import runtime.MutableState;
import android.app.Activity;
import navigation.TabController;
import functions.Function0;
import base.Unit;

public final class ScanRetryAction implements Function0 {

    public final TabController tabController;
    /**
     * The tab to select after back handling, forwarded to TabController.select as is.
     */
    public final int index;
    public final Activity activity;
    public final androidx.lifecycle.k_2 lifecycle;
    /**
     * The first of the four states that handleBack receives, in this fixed order.
     */
    public final MutableState firstBackState;
    public final MutableState secondBackState;
    public final MutableState thirdBackState;
    public final MutableState fourthBackState;

    public ScanRetryAction(TabController tabController, int index, Activity activity, androidx.lifecycle.k_2 lifecycle, MutableState firstBackState, MutableState secondBackState, MutableState thirdBackState, MutableState fourthBackState) {
        this.tabController = tabController;
        this.index = index;
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstBackState = firstBackState;
        this.secondBackState = secondBackState;
        this.thirdBackState = thirdBackState;
        this.fourthBackState = fourthBackState;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        MutableState mutableState = this.secondBackState;
        MutableState mutableState2 = this.thirdBackState;
        MutableState mutableState3 = this.fourthBackState;
        androidx.lifecycle.k_2 lifecycle = this.lifecycle;
        // handleBack always receives null as its first argument here, followed by the four back
        // states, the activity and the lifecycle.
        ScanResultScreenKt.handleBack(null, this.firstBackState, mutableState, mutableState2, mutableState3, activity, lifecycle);
        // Runs only after handleBack returns; if handleBack throws, the tab stays unchanged.
        this.tabController.select(this.index);
        return Unit.INSTANCE;
    }
}

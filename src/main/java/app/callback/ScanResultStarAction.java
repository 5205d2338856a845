package app.callback;

import runtime.MutableState;
import dispatch.MainDispatcher;
import dispatch.IoDispatcher;
import app.entity.CodeScannedEntity;
import app.internal.functions.Default;
import app.internal.functions.LaunchKt;
import app.scan.viewmodels.ScanResultViewModel;
import app.scanner.UriHelper;
import android.app.Activity;
import android.os.Bundle;
import functions.Function0;
import focus.LaunchScope;
import base.Unit;

public final class ScanResultStarAction implements Function0 {

    public final CodeScannedEntity entity;
    public final LaunchScope scope;
    public final ScanResultViewModel viewModel;
    public final Activity activity;
    public final androidx.lifecycle.k_2 lifecycle;
    public final MutableState firstBackState;
    public final MutableState secondBackState;
    public final MutableState thirdBackState;
    public final MutableState fourthBackState;

    public ScanResultStarAction(CodeScannedEntity codeScannedEntity, LaunchScope scope, ScanResultViewModel scanResultViewModel, Activity activity, androidx.lifecycle.k_2 lifecycle, MutableState firstBackState, MutableState secondBackState, MutableState thirdBackState, MutableState fourthBackState) {
        this.entity = codeScannedEntity;
        this.scope = scope;
        this.viewModel = scanResultViewModel;
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstBackState = firstBackState;
        this.secondBackState = secondBackState;
        this.thirdBackState = thirdBackState;
        this.fourthBackState = fourthBackState;
    }

    @Override
    public final Object invoke() {
        // Toggles the star: 1 becomes 0, and any other value, including unexpected ones, becomes
        // 1.
        int star = this.entity.star == 1 ? 0 : 1;
        CodeScannedEntity codeScannedEntity = this.entity;
        // The entity is mutated before the update is launched, so the coroutine and the analytics
        // below both see the new value.
        codeScannedEntity.star = star;
        MainDispatcher mainDispatcher = Default.dispatcher;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        UpdateScanTime updateScanTime = new UpdateScanTime(this.viewModel, codeScannedEntity, null);
        // The update runs on the IO dispatcher. This method returns without waiting for it to
        // finish.
        LaunchKt.launch(this.scope, ioDispatcher, updateScanTime, 2);
        Bundle bundle = new Bundle();
        // param1 is true when the entity is starred after the toggle.
        bundle.putBoolean("param1", this.entity.star == 1);
        UriHelper.getAnalytics().logEvent(bundle, "q_scan_result_screen_star");
        ScanResultScreenKt.handleBack(null, this.firstBackState, this.secondBackState, this.thirdBackState, this.fourthBackState, this.activity, this.lifecycle);
        return Unit.INSTANCE;
    }
}

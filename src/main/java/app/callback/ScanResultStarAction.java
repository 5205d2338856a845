/*
 * Toggles the star mark on a scanned entry and saves it. The entity is changed in place, and an
 * UpdateScanTime coroutine is launched on the IO dispatcher with the view model and the entity. An
 * analytics event then records the new mark, and handleBack runs with the four back states, the
 * activity and the lifecycle. The coroutine is not awaited, so the analytics and back handling
 * follow right after it is scheduled.
 */
package app.callback;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.Lifecycle;
import app.entity.CodeScannedEntity;
import app.scan.viewmodels.ScanResultViewModel;
import app.scanner.UriHelper;
import android.app.Activity;
import android.os.Bundle;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ScanResultStarAction implements Function0<Unit> {

    public final CodeScannedEntity entity;
    public final CoroutineScope scope;
    public final ScanResultViewModel viewModel;
    public final Activity activity;
    public final Lifecycle lifecycle;
    public final MutableState firstBackState;
    public final MutableState secondBackState;
    public final MutableState thirdBackState;
    public final MutableState fourthBackState;

    public ScanResultStarAction(CodeScannedEntity codeScannedEntity, CoroutineScope scope, ScanResultViewModel scanResultViewModel, Activity activity, Lifecycle lifecycle, MutableState firstBackState, MutableState secondBackState, MutableState thirdBackState, MutableState fourthBackState) {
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
    public final Unit invoke() {
        // A star of 1 becomes 0; any other value, such as 0 or 2, becomes 1.
        int star = this.entity.star == 1 ? 0 : 1;
        CodeScannedEntity codeScannedEntity = this.entity;
        // The entity is mutated before launch, so both the coroutine and the bundle below see the
        // new value.
        codeScannedEntity.star = star;
        CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        UpdateScanTime updateScanTime = new UpdateScanTime(this.viewModel, codeScannedEntity, null);
        BuildersKt.launch(this.scope, ioDispatcher, CoroutineStart.DEFAULT, updateScanTime);
        Bundle bundle = new Bundle();
        // param1 is true exactly when the entry is now starred, since star was already updated.
        bundle.putBoolean("param1", this.entity.star == 1);
        UriHelper.getAnalytics().logEvent("q_scan_result_screen_star", bundle);
        ScanResultScreenKt.handleBack(null, this.firstBackState, this.secondBackState, this.thirdBackState, this.fourthBackState, this.activity, this.lifecycle);
        return Unit.INSTANCE;
    }
}

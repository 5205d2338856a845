package app.ui.create;

import android.app.Activity;
import android.os.Bundle;
import app.entity.CodeCreatedEntity;
import app.create.viewmodel.CreateResultViewModel;
import app.scanner.UriHelper;

/**
 * Flips the entity's star between 0 and 1, saves it in the background, logs the new state and then
 * runs the permission flow.
 */
public final class ToggleResultAction implements Ca.a_2 {

    public final CodeCreatedEntity entity;

    public final Sa.c_2 scope;

    public final CreateResultViewModel viewModel;

    public final Activity activity;

    public final androidx.lifecycle.k_2 lifecycle;

    public final T0.l0_2 firstState;

    public final T0.l0_2 secondState;

    public final T0.l0_2 thirdState;

    public final T0.l0_2 fourthState;

    public ToggleResultAction(CodeCreatedEntity entity, Sa.c_2 scope, CreateResultViewModel viewModel, Activity activity, androidx.lifecycle.k_2 lifecycle, T0.l0_2 firstState, T0.l0_2 secondState, T0.l0_2 thirdState, T0.l0_2 fourthState) {
        this.entity = entity;
        this.scope = scope;
        this.viewModel = viewModel;
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        CodeCreatedEntity codeCreatedEntity = this.entity;
        // Any star value other than 1, including negative ones, becomes 1, and 1 becomes 0.
        codeCreatedEntity.star = codeCreatedEntity.star == 1 ? 0 : 1;
        Ua.c_2 dispatcher = Na.X_2.a;
        // Starts the save on the given scope with the updated entity, so the write runs without
        // holding up the caller.
        Na.f_2.c(this.scope, Ua.b.b, new ToggleResultBlock(this.viewModel, codeCreatedEntity, null), 2);
        Bundle bundle = new Bundle();
        // Reads the star after the flip, so the logged value is the new state and not the old one.
        bundle.putBoolean("param1", this.entity.star == 1);
        UriHelper.getAnalytics().logEvent(bundle, "q_create_result_screen_star");
        // A null callback is passed here.
        CreateResultScreenKt.runWithPermission(null, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
        return na.E_2.a;
    }
}

/*
 * Click handler that flips an entity's star flag and then follows up with background work, logging
 * and a permission call. The star is toggled in memory first. A ToggleResultBlock holding the view
 * model and entity is then launched in the captured scope on the IO dispatcher. An analytics event
 * records whether the entity is now starred, and runWithPermission receives a null first argument
 * plus the four states, activity and lifecycle.
 */
package app.ui.create;

import android.app.Activity;
import android.os.Bundle;
import app.entity.CodeCreatedEntity;
import app.create.viewmodel.CreateResultViewModel;
import app.scanner.UriHelper;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ToggleResultAction implements Function0 {

    public final CodeCreatedEntity entity;

    public final CoroutineScope scope;

    public final CreateResultViewModel viewModel;

    public final Activity activity;

    public final Lifecycle lifecycle;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableState fourthState;

    public ToggleResultAction(CodeCreatedEntity entity, CoroutineScope scope, CreateResultViewModel viewModel, Activity activity, Lifecycle lifecycle, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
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
        // A value of 1 becomes 0 and any other value becomes 1, so a star of 2 would also become
        // 1.
        codeCreatedEntity.setStar(codeCreatedEntity.getStar() == 1 ? 0 : 1);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ToggleResultBlock(this.viewModel, codeCreatedEntity, null));
        Bundle bundle = new Bundle();
        // Read after the toggle and without waiting for the launched coroutine, so param1 reports
        // the new value, for example true when the star went from 0 to 1.
        bundle.putBoolean("param1", this.entity.getStar() == 1);
        UriHelper.getAnalytics().logEvent("q_create_result_screen_star", bundle);
        CreateResultScreenKt.runWithPermission(null, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
        return Unit.INSTANCE;
    }
}

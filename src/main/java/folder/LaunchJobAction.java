/*
 * Starts a history import. It clears the loading flag, marks the dialog as dismissed through
 * HomeScreen.setDismissed with true, and launches integratedHistoryImportEffect in the scope's own
 * context. The effect receives the request code, the items, the activity and several states. The
 * call returns as soon as the coroutine is scheduled.
 */
package folder;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class LaunchJobAction implements Function0 {
    public final Activity activity;
    public final MutableState dialogState;
    /**
     * Cleared on invoke and not forwarded to the effect.
     */
    public final MutableState isLoading;
    public final List items;
    public final MutableIntState label;
    public final MutableState mode;
    public final int requestCode;
    public final CoroutineScope scope;
    public final MutableState isBusy;
    public final MutableState useSelection;
    public final MutableState stage;
    public final MutableState fileName;

    public LaunchJobAction(int requestCode, CoroutineScope scope, MutableIntState label, MutableState isLoading, MutableState dialogState, MutableState mode, MutableState isBusy, MutableState useSelection, MutableState stage, MutableState fileName, Activity activity, List items) {
        this.isLoading = isLoading;
        this.scope = scope;
        this.dialogState = dialogState;
        this.requestCode = requestCode;
        this.items = items;
        this.activity = activity;
        this.mode = mode;
        this.label = label;
        this.isBusy = isBusy;
        this.useSelection = useSelection;
        this.stage = stage;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke() {
        this.isLoading.setValue(Boolean.FALSE);
        // Dismissal is set before the launch, and the same dialogState object is also passed to
        // the effect as an argument.
        HomeScreen.setDismissed(this.dialogState, true);
        // The lambda's scope parameter is unused; only the continuation c reaches the effect, and
        // the launch adds an empty context with default start.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> IntegratedHistoryImportEffectKt.integratedHistoryImportEffect(this.requestCode, this.items, this.activity, this.mode, this.label, this.dialogState, this.isBusy, this.useSelection, this.stage, this.fileName, c));
        return Unit.INSTANCE;
    }
}

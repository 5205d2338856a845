/*
 * Callback that calls CreateResultScreenKt.runWithPermission with a null first argument, the four
 * captured states, the activity and the lifecycle, and returns Unit. It makes the same call as
 * ScreenNavigationAction does for non-zero ids, but with no callback, and ToggleResultAction ends
 * with the same call.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenOpenAction implements Function0<Unit> {

    public final MutableState firstState;

    public final Activity activity;

    public final Lifecycle lifecycle;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableState fourthState;

    public ScreenOpenAction(Activity activity, Lifecycle lifecycle, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Unit invoke() {
        CreateResultScreenKt.runWithPermission(null, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
        return Unit.INSTANCE;
    }
}

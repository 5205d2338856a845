/*
 * Boolean listener that picks between a transparent and a normal background, then reruns the
 * beautify action. It passes "transparent" for true and "normal" for false to
 * CreateBeautifyScreenKt.updateBackgroundType with the type and index states, then calls
 * invokeAction with the four captured states, the activity and the lifecycle. It matches
 * ThemeChangeListener except for the true-branch string.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransparencyListener implements Function1<Boolean, Unit> {

    public final MutableState backgroundTypeState;

    public final MutableIntState backgroundIndexState;

    public final Activity activity;

    public final Lifecycle lifecycle;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableState fourthState;

    public TransparencyListener(MutableIntState backgroundIndexState, MutableState backgroundTypeState, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, Activity activity, Lifecycle lifecycle) {
        this.backgroundTypeState = backgroundTypeState;
        this.backgroundIndexState = backgroundIndexState;
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // Unboxing throws if the listener receives null.
        if (((Boolean) obj).booleanValue()) {
            CreateBeautifyScreenKt.updateBackgroundType(this.backgroundTypeState, this.backgroundIndexState, "transparent");
        } else {
            CreateBeautifyScreenKt.updateBackgroundType(this.backgroundTypeState, this.backgroundIndexState, "normal");
        }
        // Runs after the background update on both branches.
        CreateBeautifyScreenKt.invokeAction(192, null, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
        return Unit.INSTANCE;
    }
}

/*
 * Sets a boolean state to true and then runs FolderDetailScreenKt.launchFolderAction with a null
 * action, four stored states, the activity and the lifecycle.
 */
package folder;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurveyShowAction implements Function0 {
    public final MutableState flagState;
    public final Activity activity;
    public final androidx.lifecycle.Lifecycle lifecycleOwner;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final MutableState stateFour;

    public SurveyShowAction(
            MutableState flagState, Activity activity, androidx.lifecycle.Lifecycle lifecycleOwner, MutableState stateOne,
            MutableState stateTwo, MutableState stateThree, MutableState stateFour) {
        this.flagState = flagState;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.stateOne = stateOne; this.stateTwo = stateTwo;
        this.stateThree = stateThree; this.stateFour = stateFour;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.TRUE;
        // The flag is raised before the launch call, so anything observing it already sees true
        // while launchFolderAction runs.
        flagState.setValue(bool);
        Activity activity = this.activity;
        MutableState stateTwo = this.stateTwo;
        MutableState stateThree = this.stateThree;
        MutableState stateFour = this.stateFour;
        androidx.lifecycle.Lifecycle lifecycleOwner = this.lifecycleOwner;
        // flagState is not among the arguments; the launch receives only stateOne to stateFour.
        FolderDetailScreenKt.launchFolderAction(null, stateOne, stateTwo, stateThree, stateFour, activity, lifecycleOwner);
        return Unit.INSTANCE;
    }
}

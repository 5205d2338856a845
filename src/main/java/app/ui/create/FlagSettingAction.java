/*
 * Callback that sets a boolean state to true and then starts a follow-up call with four captured
 * states, the activity and the lifecycle. The id picks the follow-up: 0 calls
 * CreateBeautifyScreenKt.invokeAction, and any other value calls
 * FolderDetailScreenKt.launchFolderAction with a null first argument. Case 0 performs the same
 * steps as FlagEnableAction.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import folder.FolderDetailScreenKt;

public final class FlagSettingAction implements Function0<Unit> {

    public final int id;

    public final Activity activity;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableState fourthState;

    public final MutableState flagState;

    public final Lifecycle lifecycle;

    public FlagSettingAction(int i, MutableState flagState, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, Activity activity, Lifecycle lifecycle) {
        this.id = i;
        this.flagState = flagState;
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 0:
                // In both branches the flag is written first, before the follow-up call starts.
                this.flagState.setValue(true);
                CreateBeautifyScreenKt.invokeAction(192, null, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
                return Unit.INSTANCE;
            // Ids other than 0, such as 1, take this branch, and flagState is not passed to
            // launchFolderAction.
            default:
                this.flagState.setValue(true);
                FolderDetailScreenKt.launchFolderAction(null, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
                return Unit.INSTANCE;
        }
    }
}

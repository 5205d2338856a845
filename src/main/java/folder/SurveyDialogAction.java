/*
 * Runs one of two behaviors, chosen by which constructor built the object. Kind 0 toggles: a true
 * first state is only reset to false, otherwise FolderDetailScreenKt.launchFolderAction runs with
 * the action, three states, the extra state, the activity and the lifecycle. Kind 1 empties a
 * ScanResultRepository's results flow and then runs BatchScanResultScreenKt.runScanAction with the
 * action, all four states, the activity and the lifecycle.
 */
package folder;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.callback.BatchScanResultScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.scan.viewmodels.ScanResultRepository;

public final class SurveyDialogAction implements Function0 {
    /**
     * Set only by the constructors: 0 for the folder-detail form and 1 for the repository form;
     * invoke branches on it.
     */
    public final int kind;
    public final Function0 action;
    public final MutableState stateOne;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final MutableState stateFour;
    /**
     * Holds a MutableState for kind 0 and a ScanResultRepository for kind 1, and invoke casts it
     * back to match.
     */
    public final Object state;

    public SurveyDialogAction(
            Function0 action, MutableState stateOne, MutableState stateTwo, MutableState stateThree,
            MutableState stateFour, MutableState state, Activity activity, Lifecycle lifecycleOwner) {
        this.kind = 0;
        this.action = action;
        this.stateOne = stateOne;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
        this.state = state;
    }

    public SurveyDialogAction(
            ScanResultRepository state, Function0 action, Activity activity, Lifecycle lifecycleOwner,
            MutableState stateOne, MutableState stateTwo, MutableState stateThree, MutableState stateFour) {
        this.kind = 1;
        this.state = state;
        this.action = action;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.stateOne = stateOne; this.stateTwo = stateTwo;
        this.stateThree = stateThree; this.stateFour = stateFour;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState stateOne = this.stateOne;
                // When the first state is true the call does nothing but reset it, so a further
                // invocation is needed to reach the launch.
                if (FolderDetailScreenKt.readBooleanState(stateOne)) {
                    stateOne.setValue(Boolean.FALSE);
                } else {
                    Activity activity = this.activity;
                    Lifecycle lifecycleOwner = this.lifecycleOwner;
                    MutableState stateTwo = this.stateTwo;
                    MutableState stateThree = this.stateThree;
                    MutableState stateFour = this.stateFour;
                    MutableState state = (MutableState) this.state;
                    // stateOne is not passed on here; the launch receives only the other three
                    // states and the extra one.
                    FolderDetailScreenKt.launchFolderAction(action, stateTwo, stateThree, stateFour, state, activity, lifecycleOwner);
                }
                return Unit.INSTANCE;
            default:
                ScanResultRepository repository = (ScanResultRepository) this.state;
                List emptyValue = Collections.emptyList();
                MutableStateFlow flow = repository.getResultsFlow();
                // getClass() works as a null check on the flow, throwing NullPointerException
                // before anything is written.
                flow.getClass();
                // resets the flow to the empty value
                flow.setValue(emptyValue);
                Activity activity = this.activity;
                MutableState stateTwo = this.stateTwo;
                MutableState stateThree = this.stateThree;
                MutableState stateFour = this.stateFour;
                Function0 action = this.action;
                Lifecycle lifecycleOwner = this.lifecycleOwner;
                // The results are cleared before runScanAction, so the action starts from an empty
                // list.
                BatchScanResultScreenKt.runScanAction(action, this.stateOne, stateTwo, stateThree, stateFour, activity, lifecycleOwner);
                return Unit.INSTANCE;
        }
    }
}

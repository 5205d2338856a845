/*
 * One-argument callback that takes an Integer and wraps it, together with the stored callback,
 * into an IndexedLabelCallback. It hands that, with four states, the activity, the lifecycle and a
 * CompositePlacementWorker, to FolderActionLauncher.createInterstitialAction and invokes the
 * returned action at once.
 */
package folder;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import app.ads.lifecycle.CompositePlacementWorker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.preferences.FolderActionLauncher;
import app.social.IndexedLabelCallback;

public final class SurveyStepLauncher implements Function1 {
    public final Function1 action;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final MutableState stateFour;
    public final CompositePlacementWorker surveyConfig;

    public SurveyStepLauncher(
            Function1 action, Activity activity, Lifecycle lifecycleOwner, MutableState stateOne,
            MutableState stateTwo, MutableState stateThree, MutableState stateFour,
            CompositePlacementWorker surveyConfig) {
        this.action = action;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.stateOne = stateOne; this.stateTwo = stateTwo;
        this.stateThree = stateThree; this.stateFour = stateFour;
        this.surveyConfig = surveyConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException for a null argument, and a non-Integer argument
        // throws ClassCastException.
        int intValue = (Integer) obj;
        IndexedLabelCallback labelCallback = new IndexedLabelCallback(intValue, 1, action);
        Activity activity = this.activity;
        MutableState stateTwo = this.stateTwo;
        MutableState stateThree = this.stateThree;
        MutableState stateFour = this.stateFour;
        Lifecycle lifecycleOwner = this.lifecycleOwner;
        // The action returned by createInterstitialAction is invoked right away rather than
        // stored, so each call of this callback triggers it once, with false passed as the last
        // argument.
        FolderActionLauncher.createInterstitialAction(labelCallback, stateOne, stateTwo, stateThree, stateFour, activity, lifecycleOwner, surveyConfig, false).invoke();
        return Unit.INSTANCE;
    }
}

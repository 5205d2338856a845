/*
 * Dispatches one stored action and six states to one of three launchers, chosen by $r8$classId. Id
 * 0 calls CreateBeautifyScreenKt.invokeAction with 128, and id 1 calls
 * CreateSecurityScreenKt.launchSecureAction with 128. Any other id wraps the action in a
 * BatchNavigationLambda and calls HomeScreenKt.startScanner. Every branch passes the states as
 * captured, isSaved, isGenerating, capturedImage, then the Activity and Lifecycle.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import app.navigation.HomeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchActionDispatcher implements Function0<Unit> {
    public final /* synthetic */ Function0 $action;
    public final /* synthetic */ MutableState $captured$delegate;
    public final /* synthetic */ MutableState $capturedImage$delegate;
    public final /* synthetic */ Activity $context;
    public final /* synthetic */ MutableState $isGenerating$delegate;
    public final /* synthetic */ MutableState $isSaved$delegate;
    public final /* synthetic */ Lifecycle $lifecycleOwner;
    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final /* synthetic */ int $r8$classId;

    /**
     * The class id is the first argument, and the remaining arguments share one order across all
     * three branches.
     */
    public LaunchActionDispatcher(int classId, Function0 action, MutableState captured, MutableState isSaved, MutableState isGenerating, MutableState capturedImage, Activity context, Lifecycle lifecycleOwner) {
        this.$r8$classId = classId;
        this.$action = action;
        this.$context = context;
        this.$lifecycleOwner = lifecycleOwner;
        this.$captured$delegate = captured;
        this.$isSaved$delegate = isSaved;
        this.$isGenerating$delegate = isGenerating;
        this.$capturedImage$delegate = capturedImage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.$r8$classId) {
            case 0: {
                Activity activity = this.$context;
                MutableState isSaved = this.$isSaved$delegate;
                MutableState isGenerating = this.$isGenerating$delegate;
                MutableState capturedImage = this.$capturedImage$delegate;
                Function0 action = this.$action;
                Lifecycle lifecycleOwner = this.$lifecycleOwner;
                // This branch matches ActionLaunchAction's invoke exactly.
                CreateBeautifyScreenKt.invokeAction(128, action, this.$captured$delegate, isSaved, isGenerating, capturedImage, activity, lifecycleOwner);
                return Unit.INSTANCE;
            }
            case 1: {
                Activity activity = this.$context;
                MutableState isSaved = this.$isSaved$delegate;
                MutableState isGenerating = this.$isGenerating$delegate;
                MutableState capturedImage = this.$capturedImage$delegate;
                Function0 action = this.$action;
                Lifecycle lifecycleOwner = this.$lifecycleOwner;
                // Same shape as branch 0, but routed to the security screen's launcher.
                CreateSecurityScreenKt.launchSecureAction(128, action, this.$captured$delegate, isSaved, isGenerating, capturedImage, activity, lifecycleOwner);
                return Unit.INSTANCE;
            }
            default: {
                // Only this branch wraps the action before passing it on, building it with the
                // constant 1.
                BatchNavigationLambda navigationLambda = new BatchNavigationLambda(this.$action, 1);
                Activity activity = this.$context;
                MutableState isSaved = this.$isSaved$delegate;
                MutableState isGenerating = this.$isGenerating$delegate;
                MutableState capturedImage = this.$capturedImage$delegate;
                Lifecycle lifecycleOwner = this.$lifecycleOwner;
                // No leading int constant is passed here, unlike the two other branches.
                HomeScreenKt.startScanner(navigationLambda, this.$captured$delegate, isSaved, isGenerating, capturedImage, activity, lifecycleOwner);
                return Unit.INSTANCE;
            }
        }
    }
}

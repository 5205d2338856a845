/*
 * Wraps a call to CreateBeautifyScreenKt.invokeAction as a no-argument Kotlin function. The
 * constructor stores an action callback, four Compose MutableState holders, an Activity and a
 * Lifecycle. Each invoke forwards all of them along with the constant 128 and returns Unit.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLaunchAction implements Function0 {
    public final /* synthetic */ Function0 $action;
    public final /* synthetic */ MutableState $captured$delegate;
    public final /* synthetic */ MutableState $capturedImage$delegate;
    public final /* synthetic */ Activity $context;
    public final /* synthetic */ MutableState $isGenerating$delegate;
    public final /* synthetic */ MutableState $isSaved$delegate;
    public final /* synthetic */ Lifecycle $lifecycleOwner;

    /**
     * The constructor takes its arguments in a different order from the one invokeAction uses, so
     * check both orders when adding or moving a state.
     */
    public ActionLaunchAction(Function0 action, MutableState captured, MutableState isSaved, MutableState isGenerating, MutableState capturedImage, Activity context, Lifecycle lifecycleOwner) {
        this.$action = action;
        this.$context = context;
        this.$lifecycleOwner = lifecycleOwner;
        this.$captured$delegate = captured;
        this.$isSaved$delegate = isSaved;
        this.$isGenerating$delegate = isGenerating;
        this.$capturedImage$delegate = capturedImage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Activity activity = this.$context;
        MutableState isSaved = this.$isSaved$delegate;
        MutableState isGenerating = this.$isGenerating$delegate;
        MutableState capturedImage = this.$capturedImage$delegate;
        Function0 action = this.$action;
        Lifecycle lifecycleOwner = this.$lifecycleOwner;
        // The arguments go out as action, captured, isSaved, isGenerating, capturedImage,
        // activity, lifecycle. The same call with 128 appears in branch 0 of
        // LaunchActionDispatcher. The callers in this package that pass a null action use 192
        // instead.
        CreateBeautifyScreenKt.invokeAction(128, action, this.$captured$delegate, isSaved, isGenerating, capturedImage, activity, lifecycleOwner);
        return Unit.INSTANCE;
    }
}

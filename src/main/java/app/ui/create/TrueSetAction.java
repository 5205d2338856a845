/*
 * Sets a visibility state to true, then calls CreateBeautifyScreenKt.invokeAction with 192, a null
 * action, four stored states, the Activity and the Lifecycle, and returns Unit. Its behaviour is
 * the same as variant 0 of DialogActionWrapper.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrueSetAction implements Function0 {
    public final /* synthetic */ MutableState $captured$delegate;
    public final /* synthetic */ MutableState $capturedImage$delegate;
    public final /* synthetic */ Activity $context;
    public final /* synthetic */ MutableState $isGenerating$delegate;
    public final /* synthetic */ MutableState $isSaved$delegate;
    public final /* synthetic */ MutableState $isVisible$delegate;
    public final /* synthetic */ Lifecycle $lifecycleOwner;

    public TrueSetAction(MutableState isVisible, Activity context, Lifecycle lifecycleOwner, MutableState isSaved, MutableState isGenerating, MutableState capturedImage, MutableState captured) {
        this.$isVisible$delegate = isVisible;
        this.$context = context;
        this.$lifecycleOwner = lifecycleOwner;
        this.$isSaved$delegate = isSaved;
        this.$isGenerating$delegate = isGenerating;
        this.$capturedImage$delegate = capturedImage;
        this.$captured$delegate = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The visibility flag is set before invokeAction runs, and that call is not given the
        // flag.
        this.$isVisible$delegate.setValue(Boolean.TRUE);
        Activity activity = this.$context;
        MutableState isGenerating = this.$isGenerating$delegate;
        MutableState capturedImage = this.$capturedImage$delegate;
        Lifecycle lifecycleOwner = this.$lifecycleOwner;
        // The states fill invokeAction's slots as isSaved, isGenerating, capturedImage, captured,
        // one position earlier than in ActionLaunchAction's call.
        CreateBeautifyScreenKt.invokeAction(192, null, this.$isSaved$delegate, isGenerating, capturedImage, this.$captured$delegate, activity, lifecycleOwner);
        return Unit.INSTANCE;
    }
}

/*
 * A click handler for a text dialog. It logs an analytics event, sets the dialog-visible state to
 * true, then calls CreateResultScreenKt.runWithPermission with a null action, four stored states,
 * the Activity and the Lifecycle, and returns Unit.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import app.scanner.UriHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextDialogAction implements Function0 {
    public final /* synthetic */ MutableState $captured$delegate;
    public final /* synthetic */ MutableState $capturedImage$delegate;
    public final /* synthetic */ Activity $context;
    public final /* synthetic */ MutableState $isGenerating$delegate;
    public final /* synthetic */ MutableState $isSaved$delegate;
    public final /* synthetic */ MutableState $isTextDialogVisible$delegate;
    public final /* synthetic */ Lifecycle $lifecycleOwner;

    public TextDialogAction(MutableState isTextDialogVisible, Activity context, Lifecycle lifecycleOwner, MutableState isSaved, MutableState isGenerating, MutableState capturedImage, MutableState captured) {
        this.$isTextDialogVisible$delegate = isTextDialogVisible;
        this.$context = context;
        this.$lifecycleOwner = lifecycleOwner;
        this.$isSaved$delegate = isSaved;
        this.$isGenerating$delegate = isGenerating;
        this.$capturedImage$delegate = capturedImage;
        this.$captured$delegate = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The event is logged first with a null bundle, before any state changes.
        UriHelper.getAnalytics().logEvent("q_create_result_screen_show_text_dialog", null);
        this.$isTextDialogVisible$delegate.setValue(Boolean.TRUE);
        Activity activity = this.$context;
        MutableState isGenerating = this.$isGenerating$delegate;
        MutableState capturedImage = this.$capturedImage$delegate;
        Lifecycle lifecycleOwner = this.$lifecycleOwner;
        // isSaved takes the slot right after the null action, where ConditionalSetAction passes
        // its picker state, and captured goes last. The dialog-visible state is not passed into
        // this call.
        CreateResultScreenKt.runWithPermission(null, this.$isSaved$delegate, isGenerating, capturedImage, this.$captured$delegate, activity, lifecycleOwner);
        return Unit.INSTANCE;
    }
}

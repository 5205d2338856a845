/*
 * Two callbacks share this class, chosen by constructor. The first sets a visibility state to
 * true, then calls CreateBeautifyScreenKt.invokeAction with 192 and no action. The second forwards
 * a stored Function0 and the states to FolderDetailScreenKt.launchFolderAction. Both variants pass
 * the Activity and Lifecycle last and return Unit.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import folder.FolderDetailScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionWrapper implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MutableState $capturedImage$delegate;
    public final /* synthetic */ Activity $context;
    public final /* synthetic */ MutableState $isGenerating$delegate;
    public final /* synthetic */ MutableState $isSaved$delegate;
    public final /* synthetic */ MutableState $isVisible$delegate;
    public final /* synthetic */ Lifecycle $lifecycleOwner;
    /**
     * Holds a MutableState for $r8$classId 0 and a Function0 for $r8$classId 1. invoke casts it to
     * match the id.
     */
    public final /* synthetic */ Object $uriTmp;

    /**
     * Builds variant 0 and takes the extra MutableState as its last argument.
     */
    public DialogActionWrapper(MutableState isVisible, Activity context, Lifecycle lifecycleOwner, MutableState isSaved, MutableState isGenerating, MutableState capturedImage, MutableState uriTmp) {
        this.$r8$classId = 0;
        this.$isVisible$delegate = isVisible;
        this.$context = context;
        this.$lifecycleOwner = lifecycleOwner;
        this.$isSaved$delegate = isSaved;
        this.$isGenerating$delegate = isGenerating;
        this.$capturedImage$delegate = capturedImage;
        this.$uriTmp = uriTmp;
    }

    /**
     * Builds variant 1 and takes the Function0 as its first argument.
     */
    public DialogActionWrapper(Function0 action, MutableState isVisible, MutableState isSaved, MutableState isGenerating, MutableState capturedImage, Activity context, Lifecycle lifecycleOwner) {
        this.$r8$classId = 1;
        this.$uriTmp = action;
        this.$context = context;
        this.$lifecycleOwner = lifecycleOwner;
        this.$isVisible$delegate = isVisible;
        this.$isSaved$delegate = isSaved;
        this.$isGenerating$delegate = isGenerating;
        this.$capturedImage$delegate = capturedImage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                // The visibility flag is written before invokeAction runs, and it is not passed
                // into that call.
                this.$isVisible$delegate.setValue(Boolean.TRUE);
                Activity activity = this.$context;
                MutableState isGenerating = this.$isGenerating$delegate;
                MutableState capturedImage = this.$capturedImage$delegate;
                Lifecycle lifecycleOwner = this.$lifecycleOwner;
                // The states sit one slot earlier than in ActionLaunchAction. isSaved takes the
                // slot where that class passes captured, and the stored $uriTmp state fills the
                // last state slot.
                CreateBeautifyScreenKt.invokeAction(192, null, this.$isSaved$delegate, isGenerating, capturedImage, (MutableState) this.$uriTmp, activity, lifecycleOwner);
                return Unit.INSTANCE;
            }
            default: {
                Activity activity = this.$context;
                Lifecycle lifecycleOwner = this.$lifecycleOwner;
                MutableState isVisible = this.$isVisible$delegate;
                MutableState isSaved = this.$isSaved$delegate;
                MutableState isGenerating = this.$isGenerating$delegate;
                // The visibility state is passed on here, in second place after the action, rather
                // than being set to true as variant 0 does.
                FolderDetailScreenKt.launchFolderAction((Function0) this.$uriTmp, isVisible, isSaved, isGenerating, this.$capturedImage$delegate, activity, lifecycleOwner);
                return Unit.INSTANCE;
            }
        }
    }
}

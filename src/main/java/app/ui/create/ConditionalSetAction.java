/*
 * Two callbacks share this class, and the constructor used decides which one runs. The first
 * stores a Function0 and forwards it, together with the picker, path, isGenerating and
 * showCameraDialog states, the Activity and the k_2 value, to
 * CreateResultScreenKt.runWithPermission. The second sets the picker-visible state to true, then
 * calls PickerScreenKt.ShowSelectionSheet with 192, a null action and an extra stored
 * MutableState.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.k_2;
import folder.PickerScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalSetAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Activity $context;
    public final /* synthetic */ MutableState $isGenerating$delegate;
    public final /* synthetic */ MutableState $isPickerVisible$delegate;
    public final /* synthetic */ k_2 $lifecycleOwner;
    public final /* synthetic */ MutableState $path$delegate;
    public final /* synthetic */ MutableState $showCameraDialog$delegate;
    /**
     * This field holds a Function0 when $r8$classId is 0 and a MutableState when it is 1, so
     * invoke casts it according to the id.
     */
    public final /* synthetic */ Object $uriTmp;

    /**
     * Builds the runWithPermission variant and fixes $r8$classId to 0.
     */
    public ConditionalSetAction(Function0 action, MutableState isPickerVisible, MutableState path, MutableState isGenerating, MutableState showCameraDialog, Activity context, k_2 lifecycleOwner) {
        this.$r8$classId = 0;
        this.$uriTmp = action;
        this.$context = context;
        this.$lifecycleOwner = lifecycleOwner;
        this.$isPickerVisible$delegate = isPickerVisible;
        this.$path$delegate = path;
        this.$isGenerating$delegate = isGenerating;
        this.$showCameraDialog$delegate = showCameraDialog;
    }

    /**
     * Builds the picker variant and fixes $r8$classId to 1. The last argument is stored in $uriTmp
     * as a MutableState.
     */
    public ConditionalSetAction(MutableState isPickerVisible, Activity context, k_2 lifecycleOwner, MutableState path, MutableState isGenerating, MutableState showCameraDialog, MutableState uriTmp) {
        this.$r8$classId = 1;
        this.$isPickerVisible$delegate = isPickerVisible;
        this.$context = context;
        this.$lifecycleOwner = lifecycleOwner;
        this.$path$delegate = path;
        this.$isGenerating$delegate = isGenerating;
        this.$showCameraDialog$delegate = showCameraDialog;
        this.$uriTmp = uriTmp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                Activity activity = this.$context;
                k_2 lifecycleOwner = this.$lifecycleOwner;
                MutableState isPickerVisible = this.$isPickerVisible$delegate;
                MutableState path = this.$path$delegate;
                // The Function0 goes first, followed by the picker, path, isGenerating and
                // showCameraDialog states, then the Activity and the k_2 value.
                CreateResultScreenKt.runWithPermission((Function0) this.$uriTmp, isPickerVisible, path, this.$isGenerating$delegate, this.$showCameraDialog$delegate, activity, lifecycleOwner);
                return Unit.INSTANCE;
            default:
                this.$isPickerVisible$delegate.setValue(Boolean.TRUE);
                // The picker-visible state itself is not passed on. ShowSelectionSheet receives
                // path, isGenerating, showCameraDialog and the stored state, in that order, after
                // the 192 and null.
                PickerScreenKt.ShowSelectionSheet(192, null, this.$path$delegate, this.$isGenerating$delegate, this.$showCameraDialog$delegate, (MutableState) this.$uriTmp, this.$context, this.$lifecycleOwner);
                return Unit.INSTANCE;
        }
    }
}

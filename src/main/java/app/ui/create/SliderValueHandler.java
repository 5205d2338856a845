/*
 * A slider callback. Each delivered Float is truncated to an int and stored as the background
 * color index. The handler then calls CreateBeautifyScreenKt.invokeAction with 192, a null action,
 * four stored states, the Activity and the Lifecycle, and returns Unit.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderValueHandler implements Function1<Float, Unit> {
    public final /* synthetic */ MutableIntState $bgColorIndex;
    public final /* synthetic */ MutableState $bgImagePath$delegate;
    public final /* synthetic */ Activity $context;
    public final /* synthetic */ Lifecycle $lifecycleOwner;
    public final /* synthetic */ MutableState $pendingAction$delegate;
    public final /* synthetic */ MutableState $permission$delegate;
    public final /* synthetic */ MutableState $showCameraDialog$delegate;

    public SliderValueHandler(MutableIntState bgColorIndex, MutableState bgImagePath, MutableState permission, MutableState pendingAction, MutableState showCameraDialog, Activity context, Lifecycle lifecycleOwner) {
        this.$bgColorIndex = bgColorIndex;
        this.$context = context;
        this.$lifecycleOwner = lifecycleOwner;
        this.$bgImagePath$delegate = bgImagePath;
        this.$permission$delegate = permission;
        this.$pendingAction$delegate = pendingAction;
        this.$showCameraDialog$delegate = showCameraDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Float value) {
        // The cast truncates toward zero, so 2.7 becomes 2 and -0.5 becomes 0. No range check is
        // made before the index is stored.
        int index = (int) ((Float) value).floatValue();
        // The index is written before invokeAction runs, so that call happens after the new value
        // is set.
        this.$bgColorIndex.setIntValue(index);
        Activity activity = this.$context;
        MutableState permission = this.$permission$delegate;
        MutableState pendingAction = this.$pendingAction$delegate;
        MutableState showCameraDialog = this.$showCameraDialog$delegate;
        Lifecycle lifecycleOwner = this.$lifecycleOwner;
        // This runs once for every value the slider delivers. The states fill invokeAction's slots
        // as bgImagePath, permission, pendingAction, showCameraDialog.
        CreateBeautifyScreenKt.invokeAction(192, null, this.$bgImagePath$delegate, permission, pendingAction, showCameraDialog, activity, lifecycleOwner);
        return Unit.INSTANCE;
    }
}

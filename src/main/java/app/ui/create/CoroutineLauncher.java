/*
 * Starts a background save. invoke launches a coroutine in the captured CoroutineScope on
 * Dispatchers.IO with CoroutineStart.DEFAULT, and that coroutine runs a SaveBeautifyJob. The job
 * is built from the view model, the CodeCreatedEntity, the Compose state holders for background,
 * pixel, eye, frame and color choices, the scope, the action, the Activity and the Lifecycle.
 * invoke returns Unit as soon as the coroutine is launched, without waiting for the save.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import app.create.viewmodel.CreateResultViewModel;
import app.entity.CodeCreatedEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineLauncher implements Function0<Unit> {
    public final /* synthetic */ Function0 $action;
    public final /* synthetic */ MutableState $bgColor;
    public final /* synthetic */ MutableState $bgConfigPainter;
    public final /* synthetic */ MutableState $bgImagePath;
    /**
     * The MutableIntState fields hold integer indices, and the MutableState fields hold object
     * values. Both kinds are handed to the job as live holders, not as snapshots of their values.
     */
    public final /* synthetic */ MutableIntState $colorIndex;
    public final /* synthetic */ Activity $context;
    public final /* synthetic */ MutableState $customColor;
    public final /* synthetic */ CodeCreatedEntity $entity;
    public final /* synthetic */ MutableState $eyeColor;
    public final /* synthetic */ MutableState $eyeStyle;
    public final /* synthetic */ MutableIntState $frameIconIndex;
    public final /* synthetic */ MutableState $frameIconName;
    public final /* synthetic */ MutableIntState $frameShapeIndex;
    public final /* synthetic */ MutableState $frameTextInput;
    public final /* synthetic */ MutableState $isSaved;
    /**
     * Typed as Lifecycle, despite its name.
     */
    public final /* synthetic */ Lifecycle $lifecycleOwner;
    public final /* synthetic */ MutableState $pixelColor;
    public final /* synthetic */ MutableIntState $pixelStyleIndex;
    public final /* synthetic */ CoroutineScope $scope;
    public final /* synthetic */ MutableIntState $shapeIndex;
    public final /* synthetic */ CreateResultViewModel $viewModel;

    /**
     * The constructor's parameter order differs from the order SaveBeautifyJob receives them. The
     * job gets viewModel, entity, bgConfigPainter, bgImagePath, frameShapeIndex, pixelColor,
     * frameIconIndex, eyeColor, eyeStyle, bgColor, shapeIndex, pixelStyleIndex, colorIndex, scope,
     * action, context, lifecycleOwner, isSaved, customColor, frameIconName, frameTextInput. Many
     * of these share a type, so a swap compiles silently.
     */
    public CoroutineLauncher(Function0 action, CodeCreatedEntity entity, CreateResultViewModel viewModel, CoroutineScope scope, MutableIntState frameShapeIndex, MutableIntState frameIconIndex, MutableIntState shapeIndex, MutableIntState pixelStyleIndex, MutableIntState colorIndex, MutableState bgConfigPainter, MutableState bgImagePath, MutableState pixelColor, MutableState eyeColor, MutableState eyeStyle, MutableState bgColor, MutableState isSaved, MutableState customColor, MutableState frameIconName, MutableState frameTextInput, Activity context, Lifecycle lifecycleOwner) {
        this.$scope = scope;
        this.$viewModel = viewModel;
        this.$entity = entity;
        this.$bgConfigPainter = bgConfigPainter;
        this.$bgImagePath = bgImagePath;
        this.$frameShapeIndex = frameShapeIndex;
        this.$pixelColor = pixelColor;
        this.$frameIconIndex = frameIconIndex;
        this.$eyeColor = eyeColor;
        this.$eyeStyle = eyeStyle;
        this.$bgColor = bgColor;
        this.$shapeIndex = shapeIndex;
        this.$pixelStyleIndex = pixelStyleIndex;
        this.$colorIndex = colorIndex;
        this.$action = action;
        this.$context = context;
        this.$lifecycleOwner = lifecycleOwner;
        this.$isSaved = isSaved;
        this.$customColor = customColor;
        this.$frameIconName = frameIconName;
        this.$frameTextInput = frameTextInput;
    }

    /**
     * Each call launches a new, independent coroutine. The returned Job is not kept here, so the
     * launched work stops only through cancellation of $scope or inside the job itself.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The job receives $scope as well, so it can launch more work there.
        BuildersKt.launch(this.$scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveBeautifyJob(this.$viewModel, this.$entity, this.$bgConfigPainter, this.$bgImagePath, this.$frameShapeIndex, this.$pixelColor, this.$frameIconIndex, this.$eyeColor, this.$eyeStyle, this.$bgColor, this.$shapeIndex, this.$pixelStyleIndex, this.$colorIndex, this.$scope, this.$action, this.$context, this.$lifecycleOwner, this.$isSaved, this.$customColor, this.$frameIconName, this.$frameTextInput));
        // The IO work has not necessarily started, let alone finished, when this returns.
        return Unit.INSTANCE;
    }
}

/*
 * Handles the reply of a module availability check. When the modules are present, it starts the
 * scanner with the four Compose states, the activity, the lifecycle and a gallery-pick callback
 * built from the launcher. Otherwise it shows a long toast. The states and launcher are only held
 * and handed on; they are never read here.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

public final class ModuleCheckHandler implements Function1<ModuleAvailabilityResponse, Unit> {

    public final Activity activity;

    public final ManagedActivityResultLauncher launcher;

    public final Lifecycle lifecycleOwner;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableState fourthState;

    /**
     * The constructor takes the four states first, unlike the field order, so callers must pass
     * them by position as firstState through fourthState.
     */
    public ModuleCheckHandler(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, Activity activity, Lifecycle lifecycleOwner, ManagedActivityResultLauncher launcher) {
        this.activity = activity;
        this.launcher = launcher;
        this.lifecycleOwner = lifecycleOwner;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Unit invoke(ModuleAvailabilityResponse obj) {
        ModuleAvailabilityResponse moduleAvailabilityResponse = (ModuleAvailabilityResponse) obj;
        boolean areModulesAvailable = moduleAvailabilityResponse.areModulesAvailable();
        Activity activity = this.activity;
        if (areModulesAvailable) {
            System.out.getClass();
            // Variant 0 of GalleryPickAction makes the callback log the gallery event and launch
            // the image picker through the held launcher.
            GalleryPickAction galleryPickAction = new GalleryPickAction(this.launcher, 0);
            MutableState secondState = this.secondState;
            MutableState thirdState = this.thirdState;
            MutableState fourthState = this.fourthState;
            Lifecycle lifecycleOwner = this.lifecycleOwner;
            HomeScreenKt.startScanner(galleryPickAction, this.firstState, secondState, thirdState, fourthState, activity, lifecycleOwner);
        } else {
            System.out.getClass();
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity, "Barcode Scanning module are not present on the device...", 1).show();
        }
        return Unit.INSTANCE;
    }
}

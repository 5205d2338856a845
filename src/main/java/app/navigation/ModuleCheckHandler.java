package app.navigation;

import T0.l0_2;
import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

/**
 * Handles a module availability response: it starts the scanner with a gallery pick when modules
 * are present, and shows a toast otherwise.
 */
public final class ModuleCheckHandler implements Ca.l_2 {

    public final Activity activity;

    public final f.i_2 launcher;

    public final androidx.lifecycle.k_2 lifecycleOwner;

    public final l0_2 firstState;

    public final l0_2 secondState;

    public final l0_2 thirdState;

    public final l0_2 fourthState;

    public ModuleCheckHandler(l0_2 firstState, l0_2 secondState, l0_2 thirdState, l0_2 fourthState, Activity activity, androidx.lifecycle.k_2 lifecycleOwner, f.i_2 launcher) {
        this.activity = activity;
        this.launcher = launcher;
        this.lifecycleOwner = lifecycleOwner;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ModuleAvailabilityResponse argument throws ClassCastException.
        ModuleAvailabilityResponse moduleAvailabilityResponse = (ModuleAvailabilityResponse) obj;
        boolean areModulesAvailable = moduleAvailabilityResponse.areModulesAvailable();
        Activity activity = this.activity;
        if (areModulesAvailable) {
            System.out.getClass();
            GalleryPickAction galleryPickAction = new GalleryPickAction(this.launcher, 0);
            l0_2 secondState = this.secondState;
            l0_2 thirdState = this.thirdState;
            l0_2 fourthState = this.fourthState;
            androidx.lifecycle.k_2 lifecycleOwner = this.lifecycleOwner;
            HomeScreenKt.startScanner(galleryPickAction, this.firstState, secondState, thirdState, fourthState, activity, lifecycleOwner);
        } else {
            System.out.getClass();
            // The 1 is the long-toast duration; no scan is started on this path.
            Toast.makeText(activity, "Barcode Scanning module are not present on the device...", 1).show();
        }
        return na.E_2.a;
    }
}

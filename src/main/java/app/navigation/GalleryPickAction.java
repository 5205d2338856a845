package app.navigation;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.scanner.UriHelper;

public final class GalleryPickAction implements Function0<Unit> {
    public final int variant;
    public final Object payload;

    /**
     * payload must match the type the variant expects, because invoke casts it without checking
     * and a mismatch throws ClassCastException.
     */
    public GalleryPickAction(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                UriHelper.getAnalytics().logEvent("q_home_screen_goto_scan_gallery", null);
                ((ManagedActivityResultLauncher) this.payload).launch("image/*");
                return Unit.INSTANCE;
            default:
                ((NavHostController) this.payload).popBackStack();
                return Unit.INSTANCE;
        }
    }
}

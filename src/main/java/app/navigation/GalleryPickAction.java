package app.navigation;

import app.scanner.UriHelper;

/**
 * The payload type depends on the variant: a launcher for variant 0 and a navigation controller
 * otherwise.
 */
public final class GalleryPickAction implements Ca.a_2 {
    public final int variant;
    public final Object payload;

    public GalleryPickAction(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                UriHelper.getAnalytics().a(null, "q_home_screen_goto_scan_gallery");
                ((f.i_2) this.payload).a("image/*");
                return na.E_2.a;
            default:
                ((d3.N_2) this.payload).q();
                return na.E_2.a;
        }
    }
}

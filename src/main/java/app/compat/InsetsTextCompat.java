package app.compat;

import android.media.metrics.TrackChangeEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class InsetsTextCompat {
    public static RoundedCorner getRoundedCorner(WindowInsets windowInsets) {
        // Position 3 selects one fixed corner; the result is null when the display has no rounded
        // corner there.
        return windowInsets.getRoundedCorner(3);
    }

    /**
     * Records the track's sample MIME type on the event builder.
     */
    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }
}

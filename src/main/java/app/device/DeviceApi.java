package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.webkit.RenderProcessGoneDetail;

/** Platform calls wrapped as static helpers. */
public final class DeviceApi {
    /**
     * Returns the enum position of the named color space, so callers get an int instead of a
     * reference to the API-level-specific enum type.
     */
    public static int proPhotoRgbOrdinal() {
        return ColorSpace.Named.PRO_PHOTO_RGB.ordinal();
    }

    /** Registers no receiver, only fetching the current sticky intent for the filter
     *  (flags == RECEIVER_NOT_EXPORTED). */
    public static Intent registerReceiver(Context ctx, IntentFilter filter) {
        return ctx.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Forwards the settings string unchanged, so parsing and validation are left to Paint.
     */
    public static void applyFontVariations(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }

    /**
     * Calls didCrash only for its side effects, and its boolean result is dropped.
     */
    public static void markRenderProcessCrashed(RenderProcessGoneDetail detail) {
        detail.didCrash();
    }
}

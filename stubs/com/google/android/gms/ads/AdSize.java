// Stand-in for the Google Mobile Ads API class AdSize, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;

/** The size of a banner ad, in density-independent pixels (dp). */
public final class AdSize {

    /** 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** 320 x 100 dp. */
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    /** 300 x 250 dp. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored adaptive banner size for the given width in dp. In this stand-in the height is
     * 15% of the width, kept between 50 and 90 dp; a width of 0 or less gives a 0 x 0 size.
     */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        if (width <= 0) {
            return new AdSize(0, 0);
        }
        int height = Math.max(50, Math.min(90, Math.round(width * 0.15f)));
        return new AdSize(width, height);
    }

    /** The height in dp. */
    public int getHeight() {
        return height;
    }

    /** The width in pixels on the given context's display. */
    public int getWidthInPixels(@NonNull Context context) {
        return toPixels(context, width);
    }

    /** The height in pixels on the given context's display. */
    public int getHeightInPixels(@NonNull Context context) {
        return toPixels(context, height);
    }

    private static int toPixels(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}

/*
 * Static wrappers for colour-space queries, focusability and configuration colour mode.
 */
package compat.api;

import android.content.res.Configuration;
import android.graphics.ColorSpace;
import android.view.View;

public final class ColorCompat {

    public static float maxColorValue(ColorSpace colorSpace) {
        // Reads the upper bound of component 0 only.
        return colorSpace.getMaxValue(0);
    }

    public static int extendedSrgbId() {
        // Returns an ordinal, tied to ColorSpace.Named's declaration order.
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }

    public static void applyFocusable(int focusable, View view) {
        view.setFocusable(focusable);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}

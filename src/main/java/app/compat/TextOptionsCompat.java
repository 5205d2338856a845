package app.compat;

import android.graphics.ColorSpace;

/**
 * Thin wrappers that set bitmap decode color space and text justification directly on the builder.
 */
public final class TextOptionsCompat {
    public static void setPreferredColorSpace(android.graphics.BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setJustificationMode(android.text.StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }
}

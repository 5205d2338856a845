package app.compat;

import android.graphics.text.LineBreakConfig;

public final class LineBreakConfigCompat {
    /**
     * Returns a fresh line break config builder with default settings.
     */
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }
}

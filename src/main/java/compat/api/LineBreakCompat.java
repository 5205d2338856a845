/*
 * Static wrapper that applies a line-break configuration to a StaticLayout builder.
 */
package compat.api;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public final class LineBreakCompat {

    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }
}

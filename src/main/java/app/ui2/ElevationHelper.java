/*
 * Static wrappers that set a RenderNode's elevation and report the SRC_OUT blend mode's enum
 * ordinal.
 */
package app.ui2;

import android.graphics.BlendMode;
import android.graphics.RenderNode;

public final class ElevationHelper {
    public static void setElevationValue(RenderNode n, float value) {
        n.setElevation(value);
    }

    public static int srcOutOrdinal() {
        return BlendMode.SRC_OUT.ordinal();
    }
}

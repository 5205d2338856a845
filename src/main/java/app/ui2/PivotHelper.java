/*
 * Static wrappers that set a RenderNode's pivot Y and report the PLUS blend mode's enum ordinal.
 */
package app.ui2;

import android.graphics.BlendMode;
import android.graphics.RenderNode;

public final class PivotHelper {
    public static void setPivotYValue(RenderNode n, float value) {
        n.setPivotY(value);
    }

    public static int plusOrdinal() {
        return BlendMode.PLUS.ordinal();
    }
}

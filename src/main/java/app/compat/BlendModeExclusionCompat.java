package app.compat;

import android.graphics.BlendMode;
import android.graphics.RenderNode;

public final class BlendModeExclusionCompat {
    public static int getExclusionOrdinal() {
        // Returns the enum position of EXCLUSION, not a platform constant.
        return BlendMode.EXCLUSION.ordinal();
    }

    public static void noOp() {
    }

    public static void setScaleY(RenderNode renderNode, float f) {
        // Sets vertical scale on the render node directly.
        renderNode.setScaleY(f);
    }
}

/*
 * Static wrappers over RenderNode and BlendMode calls.
 */
package compat.api;

import android.graphics.BlendMode;
import android.graphics.RenderNode;

public final class BlendRenderCompat {

    public static void setBounds(RenderNode node, int width, int height) {
        // Places the node at origin 0,0 with the given size.
        node.setPosition(0, 0, width, height);
    }

    public static void resetTranslation(RenderNode node) {
        node.setTranslationX(0f);
    }

    public static int getModulateBlendModeId() {
        // Gives the enum ordinal, so the value follows BlendMode's declaration order.
        return BlendMode.MODULATE.ordinal();
    }
}

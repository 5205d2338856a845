/*
 * Static wrappers used for overscroll drawing: the DARKEN blend ordinal, a named RenderNode for
 * the edge effect, and setting a node's spot shadow colour.
 */
package app.ui2;

import android.graphics.BlendMode;
import android.graphics.RenderNode;

public final class OverscrollHelper {
    public static int darkenOrdinal() {
        return BlendMode.DARKEN.ordinal();
    }

    public static RenderNode createOverscrollRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setSpotShadowColorValue(RenderNode n, int value) {
        n.setSpotShadowColor(value);
    }
}

/*
 * Static factory for a RenderNode named "graphicsLayer".
 */
package compat.api;

import android.graphics.RenderNode;

public final class RenderNodeCompat {

    public static RenderNode createGraphicsLayer() {
        return new RenderNode("graphicsLayer");
    }
}

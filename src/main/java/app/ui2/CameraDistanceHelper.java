/*
 * Static pass-through that sets a RenderNode's camera distance.
 */
package app.ui2;

import android.graphics.RenderNode;

public final class CameraDistanceHelper {
    public static void setCameraDistanceValue(RenderNode n, float value) {
        n.setCameraDistance(value);
    }
}

/*
 * Static wrappers that fill two PlaybackMetrics builder fields, network bytes read and video
 * frames dropped, and remove a RenderNode's render effect.
 */
package app.ui2;

import android.graphics.RenderNode;
import android.media.metrics.PlaybackMetrics;

public final class RenderEffectHelper {
    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkBytesRead(value);
    }

    public static void setDroppedFrames(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesDropped(value);
    }

    public static void clearRenderEffectNode(RenderNode n) {
        n.setRenderEffect(null);
    }
}

/*
 * Static wrappers that set a render node's ambient shadow colour and an audio track's offload
 * flag.
 */
package compat.api;

import android.graphics.RenderNode;
import android.media.AudioTrack;

public final class GraphicsAudioCompat {

    public static void applyAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static void applyOffloadedPlayback(AudioTrack.Builder builder, boolean offload) {
        builder.setOffloadedPlayback(offload);
    }
}

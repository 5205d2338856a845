/*
 * Two unrelated static wrappers: one stops a RenderNode from clipping to its bounds, and the other
 * lets any app capture the audio.
 */
package app.ui2;

import android.graphics.RenderNode;
import android.media.AudioAttributes;

public final class RenderNodeClipHelper {
    public static void disableClipToBounds(RenderNode n) {
        n.setClipToBounds(false);
    }

    public static void setCapturePolicyAllowed(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}

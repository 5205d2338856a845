/*
 * Unrelated static platform wrappers: the DST_OVER blend ordinal, building a codec performance
 * point from width, height and frame rate, and turning off both a window's status bar contrast
 * enforcement and a view's forced dark mode.
 */
package app.ui2;

import android.graphics.BlendMode;
import android.media.MediaCodecInfo;
import android.view.View;
import android.view.Window;

public final class ViewPlatformHelper {
    public static int dstOverOrdinal() {
        return BlendMode.DST_OVER.ordinal();
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(
            int width,
            int height,
            int frameRate
    ) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void disableStatusBarContrastEnforced(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}

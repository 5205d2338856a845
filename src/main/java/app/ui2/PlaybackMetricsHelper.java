/*
 * Two static helpers: one creates an empty PlaybackMetrics builder, and the other removes any
 * render effect from a view.
 */
package app.ui2;

import android.media.metrics.PlaybackMetrics;
import android.view.View;

public final class PlaybackMetricsHelper {
    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}

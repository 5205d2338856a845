package app.compat;

import android.media.MediaPlayer;
import android.webkit.WebSettings;

public final class MediaWebCompat {
    public static void noOp() {
    }

    public static void seekToPreviousSync(MediaPlayer mediaPlayer, long j) {
        // Mode 0 seeks to the sync frame at or before the position.
        mediaPlayer.seekTo(j, 0);
    }

    public static void disableSafeBrowsing(WebSettings webSettings) {
        // Turns Safe Browsing off for this WebView's settings.
        webSettings.setSafeBrowsingEnabled(false);
    }
}

package app.compat;

import android.app.NotificationChannel;
import android.media.MediaPlayer;

public final class NotificationMediaCompat {
    /**
     * Importance comes first here, unlike the constructor's order.
     */
    public static NotificationChannel createNotificationChannelWithImportance(int i, String str, String str2) {
        return new NotificationChannel(str, str2, i);
    }

    public static void seekToNextSync(MediaPlayer mediaPlayer, long j) {
        // SEEK_NEXT_SYNC seeks to the sync frame at or after the position.
        mediaPlayer.seekTo(j, MediaPlayer.SEEK_NEXT_SYNC);
    }
}

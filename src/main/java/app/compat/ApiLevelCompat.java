package app.compat;

import android.graphics.BlendMode;
import android.media.MediaCodecInfo;
import android.net.ssl.SSLSockets;
import android.view.Window;

import javax.net.ssl.SSLSocket;

public final class ApiLevelCompat {
    /**
     * Returns the enum position of DIFFERENCE, not a platform constant.
     */
    public static int getDifferenceOrdinal() {
        return BlendMode.DIFFERENCE.ordinal();
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint() {
        // Performance point for 1280x720 at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static void setNavigationBarContrastEnforced(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    /**
     * Enables TLS session tickets on this socket for session resumption.
     */
    public static void setUseSessionTickets(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }
}

/*
 * Static wrapper that enables unbuffered-I/O detection on a StrictMode thread-policy builder.
 */
package compat.api;

import android.os.StrictMode;

public final class StrictModeCompat {

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}

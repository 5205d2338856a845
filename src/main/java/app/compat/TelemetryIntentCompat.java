package app.compat;

import android.content.Intent;

import com.inmobi.media.Z5_2;

public final class TelemetryIntentCompat {
    /**
     * Reads the extra as the given class; returns null when absent.
     */
    public static Object getTelemetryControlInfo(Intent intent) {
        return intent.getParcelableExtra("lpTelemetryControlInfo", Z5_2.class);
    }
}

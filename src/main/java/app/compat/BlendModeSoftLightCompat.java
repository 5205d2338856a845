package app.compat;

import android.graphics.BlendMode;

public final class BlendModeSoftLightCompat {
    /**
     * Returns the enum position of SOFT_LIGHT, not a platform constant.
     */
    public static int getSoftLightOrdinal() {
        return BlendMode.SOFT_LIGHT.ordinal();
    }
}

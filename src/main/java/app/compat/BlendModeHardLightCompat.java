package app.compat;

import android.graphics.BlendMode;

public final class BlendModeHardLightCompat {
    /**
     * Returns the enum position of HARD_LIGHT, not a platform constant.
     */
    public static int getHardLightOrdinal() {
        return BlendMode.HARD_LIGHT.ordinal();
    }

    public static void noOp() {
    }
}

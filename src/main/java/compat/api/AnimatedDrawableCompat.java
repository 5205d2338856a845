/*
 * Stops an animated image drawable from looping by setting its repeat count to zero.
 */
package compat.api;

import android.graphics.drawable.AnimatedImageDrawable;

public final class AnimatedDrawableCompat {

    public static void disableLooping(AnimatedImageDrawable drawable) {
        drawable.setRepeatCount(0);
    }
}

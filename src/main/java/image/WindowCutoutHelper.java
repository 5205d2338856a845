/*
 * Sets the window's display-cutout layout mode from a raw int mode constant.
 */
package image;

import android.view.WindowManager;

public final class WindowCutoutHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }
}

/*
 * Static helper that sets a Toolbar's starting title margin to zero.
 */
package app.ui2;

import android.widget.Toolbar;

public final class ToolbarHelper {
    public static void resetTitleMarginStart(Toolbar view) {
        view.setTitleMarginStart(0);
    }
}

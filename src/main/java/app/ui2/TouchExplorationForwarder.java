/*
 * Refreshes the owner's list of enabled accessibility services whenever touch exploration is
 * switched on or off.
 */
package app.ui2;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationForwarder implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final androidx.compose.ui.platform.d_2 owner;

    public TouchExplorationForwarder(androidx.compose.ui.platform.d_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        AccessibilityManager manager = this.owner.g;
        // The flag is not consulted; the list is queried again for every feedback type in both
        // cases.
        this.owner.k = manager.getEnabledAccessibilityServiceList(-1);
    }
}

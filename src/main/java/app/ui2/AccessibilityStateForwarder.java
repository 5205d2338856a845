/*
 * Keeps the owner's list of enabled accessibility services in step with whether system
 * accessibility is turned on.
 */
package app.ui2;

import android.view.accessibility.AccessibilityManager;

import app.collections.EmptyListImpl;

public final class AccessibilityStateForwarder implements AccessibilityManager.AccessibilityStateChangeListener {
    public final androidx.compose.ui.platform.d_2 owner;

    public AccessibilityStateForwarder(androidx.compose.ui.platform.d_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        AccessibilityManager manager = this.owner.g;
        // A feedback mask of -1 asks for services of every feedback type; when accessibility is
        // off, the shared empty list replaces it.
        this.owner.k = enabled ? manager.getEnabledAccessibilityServiceList(-1) : EmptyListImpl.INSTANCE;
    }
}

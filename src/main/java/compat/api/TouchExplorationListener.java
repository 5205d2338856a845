/*
 * Touch-exploration listener that updates a dropdown's end icon accessibility when exploration
 * turns on or off. Equality and hash follow the wrapped holder, so a new instance around the same
 * holder matches one already registered.
 */
package compat.api;

import app.view.PropertyAnimator;
import app.view.ViewHelper;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import textfield.DropdownIconDelegate;
import textfield.DropdownUtils;
import textfield.EndIconHolder;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final EndIconHolder listenerRef;

    public TouchExplorationListener(EndIconHolder listenerRef) {
        this.listenerRef = listenerRef;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        // Delegates to the holder's equals, so two listeners are equal exactly when their holders
        // are.
        return this.listenerRef.equals(((TouchExplorationListener) obj).listenerRef);
    }

    @Override
    public final int hashCode() {
        return this.listenerRef.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        DropdownIconDelegate listener = (DropdownIconDelegate) this.listenerRef.delegate;
        AutoCompleteTextView editText = listener.autoCompleteTextView;
        // Acts only for a non-editable field that exists; editable or absent fields are left as
        // they are.
        if (editText != null && !DropdownUtils.isEditable(editText)) {
            WeakHashMap<View, PropertyAnimator> animators = ViewHelper.animators;
            // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, applied while exploration is on; 1 is YES,
            // restored when it turns off.
            listener.endIconView.setImportantForAccessibility(enabled ? 2 : 1);
        }
    }
}

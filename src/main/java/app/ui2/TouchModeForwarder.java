/*
 * Publishes the view tree's touch mode into the owner's input mode holder, so code that observes
 * inputMode sees each switch.
 */
package app.ui2;

import android.view.ViewTreeObserver;

import app.input.InputMode;
import app.input.InputModeHolder;

public final class TouchModeForwarder implements ViewTreeObserver.OnTouchModeChangeListener {
    public final androidx.compose.ui.platform.a_2 owner;

    public TouchModeForwarder(androidx.compose.ui.platform.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onTouchModeChanged(boolean z) {
        InputModeHolder stateholder = this.owner.m0;
        // 1 while in touch mode, 2 otherwise
        stateholder.inputMode.setValue(new InputMode(true ^ z ? 2 : 1));
    }
}

/*
 * Relays every global layout pass of the observed view tree to the owner's L method, with no
 * arguments.
 */
package app.ui2;

import android.view.ViewTreeObserver;

public final class GlobalLayoutForwarder implements ViewTreeObserver.OnGlobalLayoutListener {
    public final androidx.compose.ui.platform.a_2 owner;

    public GlobalLayoutForwarder(androidx.compose.ui.platform.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        this.owner.L();
    }
}

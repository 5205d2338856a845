/*
 * Relays every scroll change in the observed view tree to the owner's L method, with no arguments.
 */
package app.ui2;

import android.view.ViewTreeObserver;

public final class ScrollChangedForwarder implements ViewTreeObserver.OnScrollChangedListener {
    public final androidx.compose.ui.platform.a_2 owner;

    public ScrollChangedForwarder(androidx.compose.ui.platform.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged() {
        this.owner.L();
    }
}

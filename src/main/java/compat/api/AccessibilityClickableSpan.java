/*
 * ClickableSpan that, when clicked, runs a fixed accessibility action on the host node. The span's
 * id travels in the action's arguments.
 */
package compat.api;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {

    public final int action;

    public final int spanId;

    public final NodeInfoWrapper host;

    public AccessibilityClickableSpan(int spanId, NodeInfoWrapper host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View widget) {
        Bundle arguments = new Bundle();
        // The id goes under this bundle key so the action handler can tell which span was clicked.
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        host.info.performAction(action, arguments);
    }
}

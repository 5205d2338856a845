/*
 * Two small factories: a PriorityQueue ordered by the given comparator, and a system pointer icon.
 */
package app.ui2;

import android.content.Context;
import android.view.PointerIcon;

import java.util.Comparator;
import java.util.PriorityQueue;

public final class MiscPlatformHelper {
    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue<>(comparator);
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        // Type 1000 is PointerIcon.TYPE_ARROW, the default arrow pointer.
        return PointerIcon.getSystemIcon(context, 1000);
    }
}

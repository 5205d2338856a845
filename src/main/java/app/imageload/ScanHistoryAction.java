package app.imageload;

import app.analytics.Analytics;
import app.navigation.NavController;
import app.navigation.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 class serving several actions, chosen by classId; target must match the type its
 * branch casts to, or the cast throws.
 */
public final class ScanHistoryAction implements Function0 {
    public final int classId;
    public final Object target;

    public ScanHistoryAction(final Object target, final int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0: {
                // resolves the pending decoders once, then drops them
                final KeyedEntry entry = (KeyedEntry)this.target;
                final List pending = entry.lazyDecoders;
                final ArrayList list = new ArrayList<>();
                final int size = pending.size();
                for (int i = 0; i < size; i++) {
                    // Each pending entry must be a Function0 returning a List; results are
                    // flattened into one list in order.
                    CollectionsKt.toCollection((List)((Function0)pending.get(i)).invoke(), list);
                }
                // Cleared after use, so later calls return an empty list and do not run the
                // decoders again.
                entry.lazyDecoders = EmptyList.INSTANCE;
                return list;
            }
            case 1: {
                // The event is logged before navigating, so it is recorded even if navigation
                // throws.
                Analytics.getInstance().logEvent(null, "q_home_screen_goto_scan_history");
                NavigationHelper.navigateTo((NavController)this.target, "SCAN_HISTORY", null, 6);
                return Unit.INSTANCE;
            }
            default:
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}

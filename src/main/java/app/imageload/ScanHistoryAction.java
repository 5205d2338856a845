/*
 * Runs a home-screen action. classId 1 logs an analytics event and navigates to the SCAN_HISTORY
 * route, and every other classId invokes target as a Function0.
 */
package app.imageload;

import androidx.navigation.NavController;
import app.scanner.UriHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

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
            // Case 0 resolved an image loader's pending decoders (library internals); it is
            // taken out.
            case 1: {
                // The event is logged before navigating, so it is recorded even if the navigate
                // call throws.
                UriHelper.getAnalytics().logEvent("q_home_screen_goto_scan_history", null);
                ((NavController)this.target).navigate("SCAN_HISTORY", null, null);
                return Unit.INSTANCE;
            }
            // classId 0 also lands here, so its target must be a Function0.
            default:
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}

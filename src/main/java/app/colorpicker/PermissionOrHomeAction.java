/*
 * No-argument action whose single field is cast per $r8$classId: case 0 logs an analytics event
 * and then asks for a permission through an Accompanist PermissionState, and any other value pops
 * the back stack of a NavController.
 */
package app.colorpicker;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.scanner.UriHelper;

import com.google.accompanist.permissions.PermissionState;

import androidx.navigation.NavController;

public final class PermissionOrHomeAction implements Function0 {
    public final Object $navController;
    public final int $r8$classId;

    public PermissionOrHomeAction(Object target, int classId) {
        this.$r8$classId = classId;
        this.$navController = target;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The event is logged with null parameters before the permission request is
                // launched.
                UriHelper.getAnalytics().logEvent("q_scan_home_screen_camera_permission_req", null);
                ((PermissionState) this.$navController).launchPermissionRequest();
                return Unit.INSTANCE;
            default:
                ((NavController) this.$navController).popBackStack();
                return Unit.INSTANCE;
        }
    }
}

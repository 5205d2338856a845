/*
 * Two-argument function that, by $r8$classId, calls one of three composables again with the
 * captured object and the Composer from its first argument, ignoring the second. Case 0 draws the
 * camera-permission request from an InvokeAction, case 1 the app-exit bottom sheet from a
 * MutableState, and any other value the language screen from a Function0. The stored object must
 * match the chosen case or the cast in invoke fails.
 */
package app.colorpicker;

import runtime.Composer;

import runtime.MutableState;

import functions.Function0;

import functions.Function2;

import core.Unit;

import ads.cooling.MiscUtilsKt;

import composable.InvokeAction;

import app.admob.ui.AppExitDialogKt;

import app.ads2.LanguageScreenKt;

public final class ScopedActionInvoker implements Function2 {
    public final int $r8$classId;
    public final Object $state;

    /**
     * The middle constructor argument is dropped.
     */
    public ScopedActionInvoker(Object state, int ignored, int classId) {
        this.$r8$classId = classId;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$r8$classId) {
            case 0:
                Object permissionContent = this.$state;
                // Case 0 passes a constant 7 through interleaveBits, while the other two cases
                // pass 1.
                int permissionFlags = MiscUtilsKt.interleaveBits(7);
                CameraPermissionScreenKt.CameraPermissionRequest((InvokeAction) permissionContent, (Composer) composer, permissionFlags);
                return Unit.INSTANCE;
            case 1:
                Object exitState = this.$state;
                int exitFlags = MiscUtilsKt.interleaveBits(1);
                AppExitDialogKt.AppExitBottomSheet((MutableState) exitState, (Composer) composer, exitFlags);
                return Unit.INSTANCE;
            default:
                Object languageCallback = this.$state;
                int languageFlags = MiscUtilsKt.interleaveBits(1);
                LanguageScreenKt.LanguageScreen((Function0) languageCallback, (Composer) composer, languageFlags);
                return Unit.INSTANCE;
        }
    }
}

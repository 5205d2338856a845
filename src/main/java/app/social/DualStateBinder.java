/*
 * Renders, when called with a Composer and an Integer, one of two composables over the same
 * MutableState: SettingsScreen.SettingsContent for classId 0 and AppExitDialogKt.AppExitCardDialog
 * for any other classId.
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import ads.cooling.MiscUtilsKt;
import app.admob.ui.AppExitDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualStateBinder implements Function2 {
    public final int classId;
    public final MutableState state;

    public DualStateBinder(final MutableState state, final int changed, final int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int classId = this.classId;
        ((Integer)o2).intValue();
        final Object target2 = o;
        switch (classId) {
            case 0: {
                // Each branch passes its own flags value from MiscUtilsKt.interleaveBits as the
                // composable's last argument, rather than the Integer handed to invoke.
                final int flags = MiscUtilsKt.interleaveBits(7);
                SettingsScreen.SettingsContent(this.state, (Composer)target2, flags);
                break;
            }
            default: {
                final int flags = MiscUtilsKt.interleaveBits(1);
                AppExitDialogKt.AppExitCardDialog(this.state, (Composer)target2, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

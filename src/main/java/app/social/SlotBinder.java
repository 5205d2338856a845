/*
 * Renders, when called with a Composer and an Integer, one of three composables chosen by classId:
 * LinkSuggestionList.UsernameScreen, AppExitDialogKt.AppExitDialog, or
 * LoadingIndicatorKt.LoadingIndicator.
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import ads.cooling.MiscUtilsKt;
import app.admob.ui.AppExitDialogKt;
import app.colorpicker.LoadingIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotBinder implements Function2 {
    public final int classId;
    /**
     * Holds a MutableState for classIds 0 and 1 and a Modifier for any other classId. A mismatch
     * throws ClassCastException inside invoke.
     */
    public final Object target;

    public SlotBinder(final Object target, final int changed, final int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int classId = this.classId;
        ((Integer)o2).intValue();
        final Object composer = o;
        switch (classId) {
            case 0: {
                // The branches pass different interleaveBits results as the last argument: case 0
                // passes 7, and the other two pass 1.
                final int flags = MiscUtilsKt.interleaveBits(7);
                LinkSuggestionList.INSTANCE.UsernameScreen((MutableState)this.target, (Composer)composer, flags);
                break;
            }
            case 1: {
                final int flags = MiscUtilsKt.interleaveBits(1);
                AppExitDialogKt.AppExitDialog((MutableState)this.target, (Composer)composer, flags);
                break;
            }
            default: {
                final int flags = MiscUtilsKt.interleaveBits(1);
                LoadingIndicatorKt.LoadingIndicator((Modifier)this.target, (Composer)composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

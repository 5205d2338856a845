/*
 * Renders, when called with a Composer and an Integer, LinkSuggestionList.UsernameList with a
 * callback for classId 0, or AppExitDialogKt.AppExitAlertDialog over a MutableState for any other
 * classId.
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import ads.cooling.MiscUtilsKt;
import app.admob.ui.AppExitDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueBinder implements Function2 {
    public final int classId;
    /**
     * Its type depends on classId: a Function1 for 0 and a MutableState otherwise. The casts in
     * invoke throw on a mismatch.
     */
    public final Object target;

    public ValueBinder(final Object target, final int changed, final int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int classId = this.classId;
        ((Integer)o2).intValue();
        final Object target2 = o;
        switch (classId) {
            case 0: {
                final int flags = MiscUtilsKt.interleaveBits(1);
                LinkSuggestionList.INSTANCE.UsernameList((Function1)this.target, (Composer)target2, flags);
                break;
            }
            default: {
                final int flags = MiscUtilsKt.interleaveBits(1);
                AppExitDialogKt.AppExitAlertDialog((MutableState)this.target, (Composer)target2, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

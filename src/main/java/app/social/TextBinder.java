/*
 * Renders, when called with a Composer and an Integer, TextFieldScreen.TextFieldWrapper over a
 * MutableState for classId 0, or CrossroadHostKt.CrossroadHost with a Function0 for any other
 * classId.
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import ads.cooling.MiscUtilsKt;
import app.ads2.CrossroadHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextBinder implements Function2 {
    public final int classId;
    /**
     * The caller must supply a MutableState or a Function0 to match classId, because invoke casts
     * without checking.
     */
    public final Object target;

    public TextBinder(final Object target, final int changed, final int classId) {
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
                final int flags = MiscUtilsKt.interleaveBits(7);
                TextFieldScreen.TextFieldWrapper((MutableState)this.target, (Composer)composer, flags);
                break;
            }
            default: {
                final int flags = MiscUtilsKt.interleaveBits(1);
                CrossroadHostKt.CrossroadHost((Function0)this.target, (Composer)composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Renders, when called with a Composer and an Integer, LinkSuggestionList.UsernameScreen over the
 * stored MutableState, with flags from MiscUtilsKt.interleaveBits.
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import ads.cooling.MiscUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagSetter implements Function2 {
    public final MutableState $flag$delegate;

    public FlagSetter(final MutableState $flag$delegate, final int changed) {
        this.$flag$delegate = $flag$delegate;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).intValue();
        // The first argument is cast to Composer without a check, and the unboxing above throws if
        // the second argument is not an Integer.
        final Object target = o;
        final int flags = MiscUtilsKt.interleaveBits(7);
        LinkSuggestionList.INSTANCE.UsernameScreen(this.$flag$delegate, (Composer)target, flags);
        return Unit.INSTANCE;
    }
}

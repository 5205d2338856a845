/*
 * Renders, when called with a Composer and an Integer, LinkSuggestionList.UsernameList with the
 * stored callback. The flags come from MiscUtilsKt.interleaveBits rather than from the incoming
 * integer.
 */
package app.social;

import androidx.compose.runtime.Composer;

import ads.cooling.MiscUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagBinder implements Function2 {
    public final Function1 $callback;

    public FlagBinder(final int changed, final Function1 $callback) {
        this.$callback = $callback;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).intValue();
        final Object target = o;
        final int flags = MiscUtilsKt.interleaveBits(1);
        LinkSuggestionList.INSTANCE.UsernameList(this.$callback, (Composer)target, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Renders, when called with a Composer and an Integer, StateLayout.SettingsScreenHost over the
 * held MutableState, with flags from MiscUtilsKt.interleaveBits.
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import ads.cooling.MiscUtilsKt;
import app.layout.StateLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutStateBinder implements Function2 {
    public final MutableState $state$delegate;

    public LayoutStateBinder(final MutableState $state$delegate, final int changed) {
        this.$state$delegate = $state$delegate;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).intValue();
        // The first argument is cast to Composer without a check, so any other type throws
        // ClassCastException.
        final Object target = o;
        final int flags = MiscUtilsKt.interleaveBits(7);
        StateLayout.SettingsScreenHost(this.$state$delegate, (Composer)target, flags);
        return Unit.INSTANCE;
    }
}

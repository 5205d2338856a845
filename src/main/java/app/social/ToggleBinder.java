/*
 * Renders, when called with a Composer and an Integer, UiHelpers.shareFieldsScreen over the held
 * MutableState, with flags from MiscUtilsKt.interleaveBits.
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import ads.cooling.MiscUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleBinder implements Function2 {
    public final MutableState $state$delegate;

    public ToggleBinder(final MutableState $state$delegate, final int changed) {
        this.$state$delegate = $state$delegate;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).intValue();
        final Object target = o;
        final int flags = MiscUtilsKt.interleaveBits(7);
        UiHelpers.shareFieldsScreen(this.$state$delegate, (Composer)target, flags);
        return Unit.INSTANCE;
    }
}

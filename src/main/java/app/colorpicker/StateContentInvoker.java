/*
 * Two-argument function that calls DateTimeRowFactory.DateTimeRow again with the captured state,
 * int value and IcsBuilder, taking the Composer from its first argument and ignoring the second.
 */
package app.colorpicker;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ads.cooling.MiscUtilsKt;

import app.social.IcsBuilder;

public final class StateContentInvoker implements Function2 {
    public final MutableState $editNameDialogState$delegate;
    public final int $$changed;
    public final IcsBuilder $content;

    /**
     * The last argument is not kept; changed is stored and forwarded as an ordinary argument to
     * DateTimeRow.
     */
    public StateContentInvoker(MutableState state, int changed, IcsBuilder content, int ignored) {
        this.$editNameDialogState$delegate = state;
        this.$$changed = changed;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MutableState state = this.$editNameDialogState$delegate;
        // A constant 55 goes through interleaveBits, so the stored $$changed is not used as the
        // mask.
        int interleaveBits = MiscUtilsKt.interleaveBits(55);
        IcsBuilder icsBuilder = this.$content;
        DateTimeRowFactory.DateTimeRow(state, this.$$changed, icsBuilder, (Composer) composer, interleaveBits);
        return Unit.INSTANCE;
    }
}

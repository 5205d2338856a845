/*
 * Two-argument function that calls CheckboxRowKt.CheckboxRow again with the captured state and
 * change callback, using the Composer from its first argument and ignoring the second.
 */
package app.colorpicker;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ads.cooling.MiscUtilsKt;

public final class StateCallbackInvoker implements Function2 {
    public final Function1 $onTranslatedChange;
    public final MutableState $translated$delegate;

    /**
     * The first constructor argument is dropped.
     */
    public StateCallbackInvoker(int ignored, Function1 onTranslatedChange, MutableState state) {
        this.$onTranslatedChange = onTranslatedChange;
        this.$translated$delegate = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MutableState state = this.$translated$delegate;
        // A fixed 55 goes through interleaveBits instead of any captured mask.
        int interleaveBits = MiscUtilsKt.interleaveBits(55);
        Function1 onTranslatedChange = this.$onTranslatedChange;
        CheckboxRowKt.CheckboxRow(state, onTranslatedChange, (Composer) composer, interleaveBits);
        return Unit.INSTANCE;
    }
}

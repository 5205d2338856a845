/*
 * Two-argument function that calls ColorPickerKt.ColorPickerDialog again with the captured state,
 * initial DefaultValues and select callback, using the Composer from its first argument and
 * ignoring the second.
 */
package app.colorpicker;

import model.DefaultValues;

import runtime.Composer;

import runtime.MutableState;

import functions.Function1;

import functions.Function2;

import core.Unit;

import ads.cooling.MiscUtilsKt;

public final class ValueStateInvoker implements Function2 {
    public final MutableState $customHue$delegate;
    public final Function1 $onSelect;
    public final int $$changed;
    public final DefaultValues $initialHue;

    /**
     * changed is the only mask kept; there is no default mask, so ColorPickerDialog gets five
     * arguments.
     */
    public ValueStateInvoker(MutableState state, DefaultValues initialHue, Function1 onSelect, int changed) {
        this.$customHue$delegate = state;
        this.$initialHue = initialHue;
        this.$onSelect = onSelect;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MutableState state = this.$customHue$delegate;
        // Bit 0 of $$changed is set, e.g. 10 becomes 11, before interleaveBits.
        int interleaveBits = MiscUtilsKt.interleaveBits(this.$$changed | 1);
        DefaultValues initialHue = this.$initialHue;
        Function1 onSelect = this.$onSelect;
        ColorPickerKt.ColorPickerDialog(state, initialHue, onSelect, (Composer) composer, interleaveBits);
        return Unit.INSTANCE;
    }
}

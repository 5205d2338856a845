/*
 * Two-argument function that calls ColorPickerKt.ColorRow again with the captured list, selected
 * DefaultValues, select callback and modifier, using the Composer from its first argument; the
 * second argument is unused.
 */
package app.colorpicker;

import androidx.compose.ui.Modifier;

import java.util.List;

import model.DefaultValues;

import runtime.Composer;

import functions.Function1;

import functions.Function2;

import core.Unit;

import ads.cooling.MiscUtilsKt;

public final class ListInvoker implements Function2 {
    public final Modifier $context;
    public final Function1 $isFirstWakePulseFromReset$delegate;
    public final List $totalHours;
    public final DefaultValues $selectedValue;

    /**
     * The last argument is dropped; the onSelect callback is stored in
     * $isFirstWakePulseFromReset$delegate and the modifier in $context.
     */
    public ListInvoker(List totalHours, DefaultValues selectedValue, Function1 onSelect, Modifier modifier, int ignored) {
        this.$totalHours = totalHours;
        this.$selectedValue = selectedValue;
        this.$isFirstWakePulseFromReset$delegate = onSelect;
        this.$context = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A constant 1 goes through interleaveBits, not a captured mask.
        int interleaveBits = MiscUtilsKt.interleaveBits(1);
        Function1 onSelect = this.$isFirstWakePulseFromReset$delegate;
        Modifier modifier = this.$context;
        ColorPickerKt.ColorRow(this.$totalHours, this.$selectedValue, onSelect, modifier, (Composer) composer, interleaveBits);
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument function that calls ColorPickerKt.ColorSwatchButton again with the captured float,
 * boolean, DefaultValues and callback, using the Composer from its first argument and ignoring the
 * second.
 */
package app.colorpicker;

import model.DefaultValues;

import runtime.Composer;

import functions.Function0;

import functions.Function2;

import core.Unit;

import ads.cooling.MiscUtilsKt;

public final class WeightedContentInvoker implements Function2 {
    public final Function0 $onEnableDragDrop;
    public final DefaultValues $reorderDragState;
    public final boolean $reorderEnabled;
    public final int $$changed;
    public final int $$default;
    public final float $allowStretch;

    /**
     * changed and defaults are stored apart: only changed is altered before use.
     */
    public WeightedContentInvoker(float allowStretch, boolean reorderEnabled, DefaultValues reorderDragState, Function0 onEnableDragDrop, int changed, int defaults) {
        this.$allowStretch = allowStretch;
        this.$reorderEnabled = reorderEnabled;
        this.$reorderDragState = reorderDragState;
        this.$onEnableDragDrop = onEnableDragDrop;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Function0 onEnableDragDrop = this.$onEnableDragDrop;
        // Bit 0 of $$changed is set, e.g. 12 becomes 13, then the value goes through
        // interleaveBits; $$default is passed as is.
        int interleaveBits = MiscUtilsKt.interleaveBits(this.$$changed | 1);
        int defaults = this.$$default;
        // The float, boolean and DefaultValues are read straight from fields in constructor order.
        ColorPickerKt.ColorSwatchButton(this.$allowStretch, this.$reorderEnabled, this.$reorderDragState, onEnableDragDrop, (Composer) composer, interleaveBits, defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument function that calls ColorPaletteItem.ColorPaletteItem again with the captured
 * palette, int flag and DefaultValues, using the Composer from its first argument and ignoring the
 * second.
 */
package app.colorpicker;

import palette.ColorPalette;

import model.DefaultValues;

import runtime.Composer;

import functions.Function2;

import core.Unit;

import ads.cooling.MiscUtilsKt;

public final class DataItemInvoker implements Function2 {
    public final ColorPalette $data;
    public final DefaultValues $modifier;
    public final int $$changed;
    public final int $isHistoryDeleteMode;

    /**
     * The fourth argument is not stored; the fifth is kept in $$changed and passed through
     * unchanged as the last argument of ColorPaletteItem.
     */
    public DataItemInvoker(ColorPalette colorPalette, int isHistoryDeleteMode, DefaultValues modifier, int ignored, int defaults) {
        this.$data = colorPalette;
        this.$isHistoryDeleteMode = isHistoryDeleteMode;
        this.$modifier = modifier;
        this.$$changed = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ColorPalette colorPalette = this.$data;
        int isHistoryDeleteMode = this.$isHistoryDeleteMode;
        DefaultValues modifier = this.$modifier;
        // A constant 1 goes through interleaveBits here rather than any captured value.
        int interleaveBits = MiscUtilsKt.interleaveBits(1);
        int defaults = this.$$changed;
        ColorPaletteItem.ColorPaletteItem(colorPalette, isHistoryDeleteMode, modifier, (Composer) composer, interleaveBits, defaults);
        return Unit.INSTANCE;
    }
}

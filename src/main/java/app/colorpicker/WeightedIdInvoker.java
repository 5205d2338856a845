/*
 * Two-argument function that calls ColorSampleKt.ColorSample again with the captured float, long
 * and modifier, using the Composer from its first argument and ignoring the second.
 */
package app.colorpicker;

import androidx.compose.ui.Modifier;

import runtime.Composer;

import functions.Function2;

import core.Unit;

import ads.cooling.MiscUtilsKt;

public final class WeightedIdInvoker implements Function2 {
    public final long $allowStretch;
    public final float $size;
    public final Modifier $modifier;

    /**
     * The last argument is dropped.
     */
    public WeightedIdInvoker(long allowStretch, float size, Modifier modifier, int ignored) {
        this.$allowStretch = allowStretch;
        this.$size = size;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int interleaveBits = MiscUtilsKt.interleaveBits(1);
        float size = this.$size;
        Modifier modifier = this.$modifier;
        // ColorSample takes the float first, then the mask, then the long, with the Composer
        // fourth and the modifier last, unlike the constructor's order.
        ColorSampleKt.ColorSample(size, interleaveBits, this.$allowStretch, (Composer) composer, modifier);
        return Unit.INSTANCE;
    }
}

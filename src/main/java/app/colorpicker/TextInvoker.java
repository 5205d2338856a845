/*
 * Two-argument function that calls EmptyFolderMessage.EmptyFolderMessage again with the captured
 * String and modifier, using the Composer from its first argument and ignoring the second.
 */
package app.colorpicker;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ads.cooling.MiscUtilsKt;

public final class TextInvoker implements Function2 {
    public final Modifier $modifier;
    public final int $$default;
    public final String $constraints;

    /**
     * The third argument is dropped; defaults is kept and forwarded unchanged as the last
     * argument.
     */
    public TextInvoker(String constraints, Modifier modifier, int ignored, int defaults) {
        this.$constraints = constraints;
        this.$modifier = modifier;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        String constraints = this.$constraints;
        Modifier modifier = this.$modifier;
        // A constant 1 goes through interleaveBits rather than any captured mask.
        int interleaveBits = MiscUtilsKt.interleaveBits(1);
        int defaults = this.$$default;
        EmptyFolderMessage.EmptyFolderMessage(constraints, modifier, (Composer) composer, interleaveBits, defaults);
        return Unit.INSTANCE;
    }
}

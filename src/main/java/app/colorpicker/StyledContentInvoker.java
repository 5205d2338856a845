/*
 * Two-argument function that calls ActionButtonKt.ActionButton again with the captured modifier,
 * ImageVector, int and click callback, using the Composer from its first argument and ignoring the
 * second.
 */
package app.colorpicker;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ads.cooling.MiscUtilsKt;

public final class StyledContentInvoker implements Function2 {
    public final Function0 $content;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $any;
    public final ImageVector $size;

    /**
     * Arguments arrive in a different order from the ActionButton call, any and changed first,
     * then content, modifier and size.
     */
    public StyledContentInvoker(int any, int changed, Function0 content, Modifier modifier, ImageVector size) {
        this.$modifier = modifier;
        this.$size = size;
        this.$any = any;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Modifier modifier = this.$modifier;
        ImageVector size = this.$size;
        int any = this.$any;
        Function0 content = this.$content;
        // Bit 0 of the stored mask is set, e.g. 2 becomes 3, before interleaveBits.
        int interleaveBits = MiscUtilsKt.interleaveBits(this.$$changed | 1);
        ActionButtonKt.ActionButton(modifier, size, any, content, (Composer) composer, interleaveBits);
        return Unit.INSTANCE;
    }
}

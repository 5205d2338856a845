/*
 * Two-argument function that calls ActionButtonKt.ActionButtonLayout again with the captured
 * ImageVector, int, action callback and modifier, using the Composer from its first argument and
 * ignoring the second.
 */
package app.colorpicker;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ads.cooling.MiscUtilsKt;

public final class StyledItemInvoker implements Function2 {
    public final Function0 $onAction;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $index;
    public final ImageVector $style;

    /**
     * Arguments arrive as index and changed first, then callback, modifier and style, while
     * ActionButtonLayout takes style first.
     */
    public StyledItemInvoker(int index, int changed, Function0 onAction, Modifier modifier, ImageVector style) {
        this.$style = style;
        this.$index = index;
        this.$onAction = onAction;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ImageVector style = this.$style;
        int index = this.$index;
        Function0 onAction = this.$onAction;
        Modifier modifier = this.$modifier;
        // The mask gets bit 0 set, e.g. 0 becomes 1, and then goes through interleaveBits inline.
        ActionButtonKt.ActionButtonLayout(style, index, onAction, modifier, (Composer) composer, MiscUtilsKt.interleaveBits(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

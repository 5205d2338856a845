/*
 * Two-argument function that calls FolderItemCard.FolderItemCard again with the captured text,
 * click callback and modifier, taking the Composer from its first argument and ignoring the
 * second.
 */
package app.colorpicker;

import androidx.compose.ui.Modifier;

import runtime.Composer;

import functions.Function0;

import functions.Function2;

import core.Unit;

import ads.cooling.MiscUtilsKt;

public final class TextButtonInvoker implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $text;

    /**
     * The last argument is dropped; the mask given to FolderItemCard is a constant 1 sent through
     * interleaveBits.
     */
    public TextButtonInvoker(String text, Function0 onClick, Modifier modifier, int ignored) {
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        String text = this.$text;
        Function0 onClick = this.$onClick;
        Modifier modifier = this.$modifier;
        FolderItemCard.FolderItemCard(text, onClick, modifier, (Composer) composer, MiscUtilsKt.interleaveBits(1));
        return Unit.INSTANCE;
    }
}

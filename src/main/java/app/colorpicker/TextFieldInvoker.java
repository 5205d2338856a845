/*
 * Two-argument function that calls DeleteConfirmDialogs.DeleteConfirmDialog again with the
 * captured state, int, title and callback, using the Composer from its first argument and ignoring
 * the second.
 */
package app.colorpicker;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ads.cooling.MiscUtilsKt;

public final class TextFieldInvoker implements Function2 {
    public final MutableState $isEditMode$delegate;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Function0 $launchUpdateResult;
    public final String $title;

    /**
     * changed is passed to the dialog as an ordinary argument, while changed1 becomes the mask and
     * defaults the default mask.
     */
    public TextFieldInvoker(MutableState state, int changed, String title, Function0 launchUpdateResult, int changed1, int defaults) {
        this.$isEditMode$delegate = state;
        this.$$changed = changed;
        this.$title = title;
        this.$launchUpdateResult = launchUpdateResult;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MutableState state = this.$isEditMode$delegate;
        // e.g. a $$changed1 of 0 becomes 1 before interleaveBits; $$default is passed unchanged.
        int interleaveBits = MiscUtilsKt.interleaveBits(this.$$changed1 | 1);
        Function0 launchUpdateResult = this.$launchUpdateResult;
        int defaults = this.$$default;
        DeleteConfirmDialogs.DeleteConfirmDialog(state, this.$$changed, this.$title, launchUpdateResult, (Composer) composer, interleaveBits, defaults);
        return Unit.INSTANCE;
    }
}

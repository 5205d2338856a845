/*
 * Two-argument function that calls CardComponentsKt.ItemCard again with the captured folder, int
 * flag, edit and dismiss callbacks and default mask, taking the Composer from its first argument
 * and ignoring the second.
 */
package app.colorpicker;

import app.entity.FolderEntity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ads.cooling.MiscUtilsKt;

public final class DialogInvoker implements Function2 {
    public final Function0 $onDismiss;
    public final Function0 $onEdit;
    public final int $$changed;
    public final int $$default;
    public final FolderEntity $provider;
    public final int $showEdit;

    /**
     * changed and defaults are kept apart because they are handled differently: changed is altered
     * before use, defaults is passed as is.
     */
    public DialogInvoker(FolderEntity provider, int showEdit, Function0 onEdit, Function0 onDismiss, int changed, int defaults) {
        this.$provider = provider;
        this.$showEdit = showEdit;
        this.$onEdit = onEdit;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        FolderEntity provider = this.$provider;
        int showEdit = this.$showEdit;
        Function0 onEdit = this.$onEdit;
        Function0 onDismiss = this.$onDismiss;
        // Bit 0 is set first, e.g. 6 becomes 7, and the result then goes through interleaveBits.
        int interleaveBits = MiscUtilsKt.interleaveBits(this.$$changed | 1);
        int defaults = this.$$default;
        CardComponentsKt.ItemCard(provider, showEdit, onEdit, onDismiss, (Composer) composer, interleaveBits, defaults);
        return Unit.INSTANCE;
    }
}

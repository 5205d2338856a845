/*
 * Function2 that takes a Composer and an Integer and calls CreateBeautifyScreen again with the
 * captured slot, the click callback, that Composer and a computed flags value.
 */
package app.ui.create;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedLaunchAction implements Function2 {
    public final int adEventSlot;
    public final Function0 onCategoryClick;

    public ThemedLaunchAction(int adEventSlot, int flags, Function0 onCategoryClick) {
        this.adEventSlot = adEventSlot;
        this.onCategoryClick = onCategoryClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The incoming Integer is only type-checked; the flags passed on come from
        // updateChangedFlags(1) instead.
        int k = RecomposeScopeImplKt.updateChangedFlags(1);
        CreateBeautifyScreenKt.CreateBeautifyScreen(this.adEventSlot, this.onCategoryClick, composer, k);
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument function that calls CardComponentsKt.ClickableCard again with the captured content
 * callback and modifier, using the Composer passed as its first argument; the second argument is
 * ignored.
 */
package app.colorpicker;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ads.cooling.MiscUtilsKt;

public final class ContentInvoker implements Function2 {
    public final Function0 $content;
    public final Modifier.Companion $modifier;
    public final int $$changed;

    public ContentInvoker(Function0 content, Modifier.Companion modifier, int changed) {
        this.$content = content;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Function0 content = this.$content;
        Modifier.Companion modifier = this.$modifier;
        // The stored $$changed has bit 0 forced on before it goes through
        // MiscUtilsKt.interleaveBits, e.g. 4 becomes 5 and 5 stays 5.
        int interleaveBits = MiscUtilsKt.interleaveBits(this.$$changed | 1);
        CardComponentsKt.ClickableCard(content, modifier, (Composer) composer, interleaveBits, 0);
        return Unit.INSTANCE;
    }
}

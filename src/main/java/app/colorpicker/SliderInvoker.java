/*
 * Two-argument function that calls LabeledButton.LabeledButton again with the captured values and
 * the Composer from its first argument, ignoring its second. It keeps two change masks: $$changed
 * is passed as a plain int argument, while $$changed1 gets bit 0 set and goes through
 * interleaveBits; $$default is forwarded unchanged.
 */
package app.colorpicker;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ads.cooling.MiscUtilsKt;

public final class SliderInvoker implements Function2 {
    public final boolean $enabled;
    public final MutableState $isClipEnabled$delegate;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Function0 $onClipEnabledChange;
    public final int $steps;
    public final int $value;

    /**
     * Values are passed to LabeledButton in the same order they arrive here, with the Composer and
     * the two masks added at the end.
     */
    public SliderInvoker(Modifier modifier, MutableState state, int changed, int value, int steps, boolean enabled, Function0 onClipEnabledChange, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$isClipEnabled$delegate = state;
        this.$$changed = changed;
        this.$value = value;
        this.$steps = steps;
        this.$enabled = enabled;
        this.$onClipEnabledChange = onClipEnabledChange;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Modifier modifier = this.$modifier;
        MutableState state = this.$isClipEnabled$delegate;
        // e.g. a $$changed1 of 8 becomes 9 before interleaveBits; an odd value is unchanged by the
        // OR.
        int interleaveBits = MiscUtilsKt.interleaveBits(this.$$changed1 | 1);
        Function0 onClipEnabledChange = this.$onClipEnabledChange;
        int defaults = this.$$default;
        // The third argument is the raw $$changed, not the altered mask.
        LabeledButton.LabeledButton(modifier, state, this.$$changed, this.$value, this.$steps, this.$enabled, onClipEnabledChange, (Composer) composer, interleaveBits, defaults);
        return Unit.INSTANCE;
    }
}

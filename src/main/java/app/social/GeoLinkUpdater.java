/*
 * Builds a geo URI from the latitude and longitude text states into the output state, or clears
 * the output when either field is blank.
 */
package app.social;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class GeoLinkUpdater implements Function0 {
    public final MutableState $latitude$delegate;
    public final MutableState $longitude$delegate;
    public final MutableState $output$delegate;

    public GeoLinkUpdater(final MutableState $latitude$delegate, final MutableState $longitude$delegate, final MutableState $output$delegate) {
        this.$latitude$delegate = $latitude$delegate;
        this.$longitude$delegate = $longitude$delegate;
        this.$output$delegate = $output$delegate;
    }

    @Override
    public final Object invoke() {
        // Both fields must hold non-whitespace text. If only one is filled, the output is still
        // "".
        if (!StringsKt.isBlank((CharSequence)this.$latitude$delegate.getValue()) && !StringsKt.isBlank((CharSequence)this.$longitude$delegate.getValue())) {
            final MutableState $output$delegate = this.$output$delegate;
            final StringBuilder sb = new StringBuilder("geo:");
            final StringBuilder sb2 = sb;
            final String s = (String)this.$latitude$delegate.getValue();
            final CharSequence charSequence = StringsKt.trim((CharSequence)s);
            final StringBuilder i$iv = sb2;
            final CharSequence value = charSequence.toString();
            // Each value is trimmed before joining, so " 10.5 " and "20.25" give geo:10.5,20.25.
            // The text is never checked to be numeric.
            i$iv.append(value).append(",").append(StringsKt.trim((CharSequence)(String)this.$longitude$delegate.getValue()).toString());
            $output$delegate.setValue(sb.toString());
        }
        else {
            this.$output$delegate.setValue("");
        }
        return Unit.INSTANCE;
    }
}

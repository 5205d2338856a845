/*
 * Writes an add-contact URI, built from a fixed scheme prefix plus the phone-number state, into
 * the output state, or writes "" when the number is blank.
 */
package app.social;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ViberLinkUpdater implements Function0 {
    public final MutableState $viberPhoneNumber$delegate;
    public final MutableState $output$delegate;

    public ViberLinkUpdater(final MutableState $viberPhoneNumber$delegate, final MutableState $output$delegate) {
        this.$viberPhoneNumber$delegate = $viberPhoneNumber$delegate;
        this.$output$delegate = $output$delegate;
    }

    @Override
    public final Object invoke() {
        if (!StringsKt.isBlank((CharSequence)this.$viberPhoneNumber$delegate.getValue())) {
            final MutableState $output$delegate = this.$output$delegate;
            final StringBuilder sb = new StringBuilder("viber://add?number=");
            // The number is appended as typed, with no trimming or encoding, so " 123" keeps its
            // leading space.
            $output$delegate.setValue(sb.append(this.$viberPhoneNumber$delegate.getValue()).toString());
        }
        else {
            this.$output$delegate.setValue("");
        }
        return Unit.INSTANCE;
    }
}

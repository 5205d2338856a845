/*
 * Writes a profile link into the output state based on the selected ShareLabel. A username is
 * joined to a fixed https prefix, while any other label passes the entered page link through
 * unchanged.
 */
package app.social;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class FacebookLinkUpdater implements Function0 {
    public final MutableState $faceType$delegate;
    public final MutableState $faceUserName$delegate;
    public final MutableState $output;
    public final MutableState $faceBookPageLink$delegate;

    public FacebookLinkUpdater(final MutableState $faceType$delegate, final MutableState $faceUserName$delegate, final MutableState $output, final MutableState $faceBookPageLink$delegate) {
        this.$faceType$delegate = $faceType$delegate;
        this.$faceUserName$delegate = $faceUserName$delegate;
        this.$output = $output;
        this.$faceBookPageLink$delegate = $faceBookPageLink$delegate;
    }

    @Override
    public final Object invoke() {
        final ShareLabel value = (ShareLabel)this.$faceType$delegate.getValue();
        // Switching on an enum dereferences it, so a null label in the state throws
        // NullPointerException.
        switch (value) {
            case USERNAME: {
                if (!StringsKt.isBlank((CharSequence)this.$faceUserName$delegate.getValue())) {
                    // The username is appended exactly as typed, untrimmed and unencoded, so
                    // "jane" becomes the prefix followed directly by jane.
                    this.$output.setValue("https://www.facebook.com/" + this.$faceUserName$delegate.getValue());
                    break;
                }
                this.$output.setValue("");
                break;
            }
            default: {
                if (!StringsKt.isBlank((CharSequence)this.$faceBookPageLink$delegate.getValue())) {
                    this.$output.setValue((String)this.$faceBookPageLink$delegate.getValue());
                    break;
                }
                // Every branch writes "" for blank input, so a link built from earlier text does
                // not stay in the output.
                this.$output.setValue("");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Rebuilds a mailto link from the email, subject and body states into the output state, and clears
 * the output when the email is blank.
 */
package app.social;

import android.net.Uri;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class EmailLinkUpdater implements Function0 {
    public final MutableState $email;
    public final MutableState $emailSubject;
    public final MutableState $emailBody;
    public final MutableState $output;

    public EmailLinkUpdater(final MutableState email, final MutableState emailSubject, final MutableState emailBody, final MutableState output) {
        this.$email = email;
        this.$emailSubject = emailSubject;
        this.$emailBody = emailBody;
        this.$output = output;
    }

    @Override
    public final Object invoke() {
        // Blank covers both empty and whitespace-only text, so an email made only of spaces also
        // writes "".
        if (!StringsKt.isBlank((CharSequence)this.$email.getValue())) {
            // The query part is left off only when subject and body are both blank. If either has
            // text, both parameters are written.
            if (StringsKt.isBlank((CharSequence)this.$emailSubject.getValue()) && StringsKt.isBlank((CharSequence)this.$emailBody.getValue())) {
                final MutableState $output = this.$output;
                final StringBuilder sb = new StringBuilder("mailto:");
                $output.setValue(sb.append(this.$email.getValue()).toString());
            }
            else {
                final MutableState $output2 = this.$output;
                // For example, subject "Hi there" with an empty body yields
                // ?subject=Hi%20there&body= after the address. The address itself is appended
                // without encoding.
                final StringBuilder sb2 = new StringBuilder("mailto:");
                // Subject and body are URL encoded before being appended.
                $output2.setValue(sb2.append(this.$email.getValue()).append("?subject=").append(Uri.encode(String.valueOf(this.$emailSubject.getValue()))).append("&body=").append(Uri.encode(String.valueOf(this.$emailBody.getValue()))).toString());
            }
        }
        else {
            this.$output.setValue("");
        }
        return Unit.INSTANCE;
    }
}

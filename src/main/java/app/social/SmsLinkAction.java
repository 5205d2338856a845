/*
 * Builds an smsto: URI from the number and message states into the result state, or clears the
 * result when the number is blank.
 */
package app.social;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SmsLinkAction implements Function0 {
    public final MutableState number;
    public final MutableState result;
    public final MutableState message;

    public SmsLinkAction(MutableState number, MutableState result, MutableState message) {
        this.number = number;
        this.result = result;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        if (StringsKt.isBlank((CharSequence) this.number.getValue())) {
            this.result.setValue("");
        } else {
            // Only the number is checked: number 555 with an empty message gives smsto:555:, and
            // with message hi it gives smsto:555:hi.
            this.result.setValue("smsto:" + this.number.getValue() + ":" + this.message.getValue());
        }
        return Unit.INSTANCE;
    }
}

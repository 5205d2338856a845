/*
 * Derives a PayPal result string from the selected PaypalType. The USERNAME type builds a
 * paypal.me address from the username state, and every other type copies the link state as
 * entered. A blank source in either case clears the result.
 */
package app.social;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PayPalLinkAction implements Function0 {
    public final MutableState type;
    public final MutableState username;
    public final MutableState result;
    public final MutableState link;

    public PayPalLinkAction(MutableState type, MutableState username, MutableState result, MutableState link) {
        this.type = type;
        this.username = username;
        this.result = result;
        this.link = link;
    }

    @Override
    public final Object invoke() {
        PaypalType paypalType = (PaypalType) this.type.getValue();
        MutableState mutableState = this.result;
        // A null type makes this enum switch throw NullPointerException, so the type state must
        // hold a value before the action runs.
        switch (paypalType) {
            case USERNAME: {
                State state = this.username;
                if (StringsKt.isBlank((CharSequence) state.getValue())) {
                    mutableState.setValue("");
                } else {
                    mutableState.setValue("http://paypal.me/" + state.getValue());
                }
                break;
            }
            default: {
                State state = this.link;
                if (StringsKt.isBlank((CharSequence) state.getValue())) {
                    mutableState.setValue("");
                } else {
                    mutableState.setValue((String) state.getValue());
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds a MECARD text from the name, phone, email and address states and writes it to the result
 * state, or writes an empty string when the name is blank.
 */
package app.social;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class MeCardAction implements Function0 {
    public final MutableState name;
    public final MutableState result;
    public final MutableState phone;
    public final MutableState email;
    public final MutableState address;

    public MeCardAction(MutableState name, MutableState result, MutableState phone, MutableState email, MutableState address) {
        this.name = name;
        this.result = result;
        this.phone = phone;
        this.email = email;
        this.address = address;
    }

    @Override
    public final Object invoke() {
        // Only the name is checked; blank phone, email or address still produce their labels, so a
        // name of Ann with nothing else gives MECARD:N:Ann;TEL:;EMAIL:;ADR:;;.
        if (StringsKt.isBlank((CharSequence) this.name.getValue())) {
            this.result.setValue("");
        } else {
            MutableState mutableState = this.result;
            StringBuilder sbK = new StringBuilder("MECARD:N:");
            // Field values are appended as they are, without trimming or escaping.
            sbK.append(this.name.getValue());
            sbK.append(";TEL:");
            sbK.append(this.phone.getValue());
            sbK.append(";EMAIL:");
            sbK.append(this.email.getValue());
            sbK.append(";ADR:");
            sbK.append(this.address.getValue());
            sbK.append(";;");
            mutableState.setValue(sbK.toString());
        }
        return Unit.INSTANCE;
    }
}

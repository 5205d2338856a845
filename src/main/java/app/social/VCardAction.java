/*
 * Builds a vCard 3.0 text from nine input states and writes it to the result state, or writes an
 * empty string when either the first or last name is blank.
 */
package app.social;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import format.MessageFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class VCardAction implements Function0 {
    public final MutableState firstName;
    public final MutableState lastName;
    public final MutableState result;
    public final MutableState phone;
    public final MutableState organization;
    public final MutableState title;
    public final MutableState email;
    public final MutableState url;
    public final MutableState address;
    public final MutableState note;

    public VCardAction(MutableState firstName, MutableState lastName, MutableState result, MutableState phone, MutableState organization, MutableState title, MutableState email, MutableState url, MutableState address, MutableState note) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.result = result;
        this.phone = phone;
        this.organization = organization;
        this.title = title;
        this.email = email;
        this.url = url;
        this.address = address;
        this.note = note;
    }

    @Override
    public final Object invoke() {
        MutableState target;
        Object obj;
        State state = this.firstName;
        // Both names are required; a first name with a blank last name still clears the result.
        if (StringsKt.isBlank((CharSequence) state.getValue()) || StringsKt.isBlank((CharSequence) this.lastName.getValue())) {
            target = this.result;
            obj = "";
        } else {
            // Only the two names are trimmed, so first name ' Ann ' and last name 'Lee' give the
            // full name Ann Lee, while other fields keep their spaces.
            String strM2 = StringsKt.trim((String) this.lastName.getValue()).toString();
            String strM3 = StringsKt.trim((String) state.getValue()).toString();
            String strM4 = StringsKt.trim((String) state.getValue()).toString();
            String strM5 = StringsKt.trim((String) this.lastName.getValue()).toString();
            Object value = this.phone.getValue();
            Object value2 = this.organization.getValue();
            Object value3 = this.title.getValue();
            Object value4 = this.email.getValue();
            Object value5 = this.url.getValue();
            Object value6 = this.address.getValue();
            Object value7 = this.note.getValue();
            // The name parts are passed last name first, then first name, for the N property.
            StringBuilder sbS = MessageFormatter.join("BEGIN:VCARD\nVERSION:3.0\nN:", strM2, ";", strM3, ";;;\nFN:");
            // Every optional property is written even when empty; for example, a missing phone
            // gives a bare TEL: line, and a null value would appear as the text null.
            sbS.append(strM4).append(" ").append(strM5).append("\nTEL:").append(value).append("\nORG:").append(value2)
                    .append("\nTITLE:").append(value3).append("\nEMAIL:").append(value4).append("\nURL:").append(value5)
                    .append("\nADR:").append(value6).append("\nNOTE:").append(value7).append("\nEND:VCARD");
            target = this.result;
            obj = sbS.toString();
        }
        // Both branches set the result exactly once here, so the state changes once per call.
        target.setValue(obj);
        return Unit.INSTANCE;
    }
}

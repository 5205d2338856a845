/*
 * A no-argument callback that writes into one state holder according to kind: 0 stores the string
 * csv, 1 calls ConsentSettingsKt.updateFlag with true, and every other kind stores Boolean.FALSE.
 */
package app.social;

import androidx.compose.runtime.MutableState;
import app.consent.ConsentSettingsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CsvFormatAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public CsvFormatAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue("csv");
                break;
            case 1:
                ConsentSettingsKt.updateFlag(mutableState, true);
                break;
            // Any kind other than 0 or 1, such as 2 or -1, lands here, so the state must accept a
            // Boolean.
            default:
                Boolean value = Boolean.FALSE;
                mutableState.setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds a spotify:search: string from two text states and stores it in the result state. It joins
 * both with a semicolon when both are filled and uses whichever one is filled otherwise.
 */
package app.social;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SpotifySearchAction implements Function0 {
    public final MutableState primary;
    public final MutableState secondary;
    public final MutableState result;

    public SpotifySearchAction(MutableState primary, MutableState secondary, MutableState result) {
        this.primary = primary;
        this.secondary = secondary;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        String strR;
        // Branch order decides the form: song and artist give spotify:search:song;artist, only
        // artist gives spotify:search:artist, and two blanks give an empty result.
        if (!StringsKt.isBlank((CharSequence) this.primary.getValue()) && !StringsKt.isBlank((CharSequence) this.secondary.getValue())) {
            StringBuilder sbI = new StringBuilder("spotify:search:");
            sbI.append(this.primary.getValue());
            sbI.append(";");
            sbI.append(this.secondary.getValue());
            strR = sbI.toString();
        } else if (!StringsKt.isBlank((CharSequence) this.primary.getValue())) {
            strR = "spotify:search:" + this.primary.getValue();
        } else if (StringsKt.isBlank((CharSequence) this.secondary.getValue())) {
            // Whitespace-only input counts as blank here, as in the other branches.
            strR = "";
        } else {
            strR = "spotify:search:" + this.secondary.getValue();
        }
        this.result.setValue(strR);
        return Unit.INSTANCE;
    }
}

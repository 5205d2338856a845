/*
 * Sets a Boolean flag according to the index. Index 0 writes false, index 1 and every value above
 * 2 write true, and index 2 first logs an analytics event and then writes true.
 */
package app.ui.create;

import androidx.compose.runtime.MutableState;

import app.scanner.UriHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurveyFlagAction implements Function0 {
    public final MutableState flagState;
    public final int index;

    public SurveyFlagAction(MutableState flagState, int index) {
        this.index = index;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        if (i == 0) {
            Boolean value = Boolean.FALSE;
            flagState.setValue(value);
            return Unit.INSTANCE;
        }
        // Indexes below 0 skip every check and reach the final true write.
        if (i == 1) {
            Boolean value = Boolean.TRUE;
            flagState.setValue(value);
            return Unit.INSTANCE;
        }
        if (i == 2) {
            FirebaseAnalytics helper = UriHelper.getAnalytics();
            // The event is logged before the flag changes. A null Bundle sends it with no
            // parameters.
            helper.logEvent("q_settings_screen_survey", null);
            Boolean value = Boolean.TRUE;
            flagState.setValue(value);
            return Unit.INSTANCE;
        }
        Boolean value = Boolean.TRUE;
        flagState.setValue(value);
        return Unit.INSTANCE;
    }
}

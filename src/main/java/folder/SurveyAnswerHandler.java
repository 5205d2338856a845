/*
 * Dispatches on kind: kind 0 reads the id of a CreateHistoryModel's entity and passes it to a
 * one-argument callback, while any other kind clears a boolean state, logs a negative survey
 * analytics event and calls a no-argument callback.
 */
package folder;

import androidx.compose.runtime.MutableState;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.scanner.UriHelper;
import app.folder.viewmodel.CreateHistoryModel;

public final class SurveyAnswerHandler implements Function0 {
    public final Function next;
    public final int kind;
    public final Object source;

    public SurveyAnswerHandler(int kind, Object source, Function next) {
        this.kind = kind;
        this.next = next;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Both source and next are cast according to kind, so the constructor caller must pair
        // them correctly or a ClassCastException follows.
        switch (this.kind) {
            case 0:
                Integer num = ((CreateHistoryModel) this.source).getEntity().getId();
                ((Function1) this.next).invoke(num);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.source).setValue(Boolean.FALSE);
                UriHelper.getAnalytics().logEvent("q_survey_negative", null);
                ((Function0) this.next).invoke();
                return Unit.INSTANCE;
        }
    }
}

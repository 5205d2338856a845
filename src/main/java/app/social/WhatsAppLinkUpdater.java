/*
 * Does one of two unrelated jobs chosen by classId. classId 0 builds a chat link from a
 * phone-number state into an output state. Any other classId sets a Boolean state to false and
 * finishes the Activity found from a Context.
 */
package app.social;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.admob.ui.AppExitDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class WhatsAppLinkUpdater implements Function0 {
    public final int classId;
    public final MutableState state;
    public final Object target;

    /**
     * target is the output MutableState for classId 0 and a Context for any other classId.
     */
    public WhatsAppLinkUpdater(final int classId, final MutableState state, final Object target) {
        this.classId = classId;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                // The state is set to false before finish is called, so it already reads false
                // while the Activity shuts down.
                this.state.setValue(Boolean.FALSE);
                AppExitDialogKt.findActivity((Context)this.target).finish();
                return Unit.INSTANCE;
            }
            case 0: {
                if (!StringsKt.isBlank((CharSequence)this.state.getValue())) {
                    final MutableState output = (MutableState)this.target;
                    final StringBuilder sb = new StringBuilder("https://api.whatsapp.com/send?phone=");
                    output.setValue(sb.append(this.state.getValue()).toString());
                }
                else {
                    ((MutableState)this.target).setValue("");
                }
                return Unit.INSTANCE;
            }
        }
    }
}

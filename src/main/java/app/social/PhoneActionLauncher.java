/*
 * A callback with two modes. Kind 0 turns the number in the state into a tel: URI stored in the
 * target state. Kind 1 passes the state's text to ExportHelper.shareText with the Activity target.
 */
package app.social;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import export.ExportHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PhoneActionLauncher implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Object target;

    public PhoneActionLauncher(MutableState state, MutableState target) {
        this.kind = 0;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                State number = this.state;
                // isBlank treats whitespace-only input as empty, so three spaces clear the target
                // instead of producing tel: followed by spaces; 555 gives tel:555.
                if (StringsKt.isBlank((CharSequence) number.getValue())) {
                    ((MutableState) this.target).setValue("");
                } else {
                    ((MutableState) this.target).setValue("tel:" + number.getValue());
                }
                return Unit.INSTANCE;
            }
            default: {
                // The state must hold a String or null, or the cast throws ClassCastException.
                String value = (String) this.state.getValue();
                ExportHelper.shareText((Activity) this.target, value);
                return Unit.INSTANCE;
            }
        }
    }

    public PhoneActionLauncher(MutableState state, Activity activity) {
        this.kind = 1;
        this.target = activity;
        this.state = state;
    }
}

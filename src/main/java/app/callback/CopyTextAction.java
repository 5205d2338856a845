package app.callback;

import runtime.MutableState;
import android.app.Activity;
import export.TextCopier;
import functions.Function0;
import base.Unit;

public final class CopyTextAction implements Function0 {

    public final Activity activity;
    public final MutableState text;

    public CopyTextAction(MutableState mutableState, Activity activity) {
        this.activity = activity;
        this.text = mutableState;
    }

    @Override
    public final Object invoke() {
        // Copies the text's current value without logging, unlike the long-click copy.
        String str = (String) this.text.getValue();
        TextCopier.copy(this.activity, str);
        return Unit.INSTANCE;
    }
}

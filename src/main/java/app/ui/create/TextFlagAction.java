/*
 * Callback that writes a fixed value to one MutableState: id 1 sets it to the string "txt", and
 * every other id sets it to false. The state can therefore receive either a String or a Boolean,
 * depending on the id.
 */
package app.ui.create;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class TextFlagAction implements Function0 {

    public final int id;

    public final MutableState state;

    public TextFlagAction(MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue("txt");
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}

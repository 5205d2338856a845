/*
 * Callback that clears a boolean state to false, with the id choosing how. Id 0 writes false to
 * the state directly, and any other id hands the state and false to
 * FolderDetailScreenKt.setBooleanState.
 */
package app.ui.create;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import folder.FolderDetailScreenKt;

public final class FlagResetAction implements Function0 {

    public final int id;

    public final MutableState state;

    public FlagResetAction(MutableState state, int i) {
        this.id = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.state.setValue(false);
                return Unit.INSTANCE;
            default:
                FolderDetailScreenKt.setBooleanState(this.state, false);
                return Unit.INSTANCE;
        }
    }
}

package app.ui.create;

import folder.FolderDetailScreenKt;

/**
 * Clears a boolean state; id 0 sets it directly and any other id goes through the folder screen
 * helper.
 */
public final class FlagResetAction implements Ca.a_2 {

    public final int id;

    public final T0.l0_2 state;

    public FlagResetAction(T0.l0_2 state, int i) {
        this.id = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.state.setValue(false);
                return na.E_2.a;
            default:
                // Every id other than 0 takes this path.
                FolderDetailScreenKt.setBooleanState(this.state, false);
                return na.E_2.a;
        }
    }
}

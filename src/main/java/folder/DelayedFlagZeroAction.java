package folder;

import Ca.Function0;

import T0.MutableIntState;
import T0.MutableState;

import na.Unit;

public final class DelayedFlagZeroAction implements Function0 {
    public final MutableState flag;
    public final MutableState isLoading;
    public final MutableIntState stage;

    public DelayedFlagZeroAction(MutableIntState stage, MutableState isLoading, MutableState flag) {
        this.isLoading = isLoading;
        this.stage = stage;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Loading is cleared before the stage is set to 0 and the flag raised, so observers never
        // see loading and the raised flag together.
        this.isLoading.setValue(Boolean.FALSE);
        this.stage.setIntValue(0);
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

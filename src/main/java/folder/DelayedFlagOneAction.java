package folder;

import Ca.Function0;

import T0.MutableIntState;
import T0.MutableState;

import na.Unit;

public final class DelayedFlagOneAction implements Function0 {
    public final MutableState flag;
    public final MutableState isLoading;
    public final MutableIntState stage;

    public DelayedFlagOneAction(MutableIntState stage, MutableState isLoading, MutableState flag) {
        this.isLoading = isLoading;
        this.stage = stage;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // This matches DelayedFlagZeroAction except that the stage is set to 1.
        this.isLoading.setValue(Boolean.FALSE);
        this.stage.setIntValue(1);
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

/*
 * Sets three Compose states in a fixed order when invoked: it clears the loading flag, writes 0 to
 * the stage counter, and then raises the flag. It mirrors DelayedFlagOneAction and differs only in
 * that stage value.
 */
package folder;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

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
        this.isLoading.setValue(Boolean.FALSE);
        this.stage.setIntValue(0);
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

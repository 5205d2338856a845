/*
 * Compose content lambda: given a Composer and an Integer, it renders AddToFolderScreen again with
 * the two captured ints and callbacks.
 */
package folder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchWithArgs implements Function2 {
    public final int marker1;
    public final int marker2;
    public final Function0 first;
    public final Function0 second;

    public DispatchWithArgs(int marker1, int marker2, Function0 first, Function0 second, int changed) {
        this.marker1 = marker1;
        this.marker2 = marker2;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        // The changed mask is recomputed from the constant 1, not from the second argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 f1 = this.first;
        Function0 f2 = this.second;
        AddToFolderScreenKt.AddToFolderScreen(marker1, marker2, f1, f2, composer, changed);
        return Unit.INSTANCE;
    }
}

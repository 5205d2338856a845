/*
 * Runs exactly one of two callbacks, picked by kind, and returns Unit so it fits wherever a
 * no-argument Kotlin function is expected.
 */
package folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BranchInvokeAction implements Function0 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public BranchInvokeAction(int kind, Function0 first, Function0 second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects first; any other value, including negatives, runs second.
        if (this.kind == 0) {
            this.first.invoke();
        } else {
            this.second.invoke();
        }
        return Unit.INSTANCE;
    }
}

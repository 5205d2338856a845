/*
 * Adapts one stored object to Function0, with $r8$classId choosing how. Id 0 treats the object as
 * a Function0, runs it and returns Unit. Any other id treats it as a kotlin Lazy and returns what
 * ValueResolvers.resolve gives for it.
 */
package app.ui.create;

import app.common.ValueResolvers;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object $tmp0;

    public ActionWrapper(Object tmp0, int classId) {
        this.$r8$classId = classId;
        this.$tmp0 = tmp0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((Function0) this.$tmp0).invoke();
                return Unit.INSTANCE;
            // The stored object must match the id, or the cast throws ClassCastException.
            default:
                return ValueResolvers.resolve((Lazy) this.$tmp0);
        }
    }
}

/*
 * Adapts one stored object to Function0 according to $r8$classId. Ids 0 and 1 both treat the
 * object as a Function0, run it and return Unit. Any other id casts it to image.ImageRequest and
 * returns what ValueResolvers.resolve yields for it.
 */
package app.ui.create;

import app.common.ValueResolvers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualActionWrapper implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object $tmp0;

    public DualActionWrapper(Object tmp0, int classId) {
        this.$r8$classId = classId;
        this.$tmp0 = tmp0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((Function0) this.$tmp0).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.$tmp0).invoke();
                return Unit.INSTANCE;
            // If the stored object is not an ImageRequest, the cast throws ClassCastException.
            default:
                return ValueResolvers.resolve((image.ImageRequest) this.$tmp0);
        }
    }
}

/*
 * A factory lambda whose result depends on $r8$classId. Id 1 returns IndexFactory.create(0). Id 0
 * and any other id return the result of B2.g_2.w applied to false and
 * StructuralEqualityPolicy.INSTANCE.
 */
package app.ui.create;

import androidx.compose.runtime.StructuralEqualityPolicy;
import app.util.IndexFactory;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider2 implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public DefaultValueProvider2(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return B2.g_2.w(Boolean.FALSE, StructuralEqualityPolicy.INSTANCE);
            case 1:
                return IndexFactory.create(0);
            default:
                return B2.g_2.w(Boolean.FALSE, StructuralEqualityPolicy.INSTANCE);
        }
    }
}

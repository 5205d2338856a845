/*
 * A factory lambda chosen by $r8$classId. Ids 0 and 2 return B2.g_2.w applied to false and
 * StructuralEqualityPolicy.INSTANCE. Id 1 returns the Cache held by CacheGlobals.cacheScope. Any
 * other id passes Locale.getDefault() to that same B2.g_2.w call.
 */
package app.ui.create;

import androidx.compose.runtime.StructuralEqualityPolicy;
import app.diskcache.Cache;
import app.diskcache.CacheGlobals;
import java.util.Locale;
import kotlin.jvm.functions.Function0;

public final class LocaleProvider implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public LocaleProvider(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return B2.g_2.w(Boolean.FALSE, StructuralEqualityPolicy.INSTANCE);
            case 1:
                return (Cache) CacheGlobals.cacheScope.getValue();
            case 2:
                return B2.g_2.w(Boolean.FALSE, StructuralEqualityPolicy.INSTANCE);
            default:
                // The default locale is read at invoke time, so each call sees whatever default is
                // current at that moment.
                return B2.g_2.w(Locale.getDefault(), StructuralEqualityPolicy.INSTANCE);
        }
    }
}

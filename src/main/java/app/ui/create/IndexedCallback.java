/*
 * A Function2 content lambda that renders one of two screens. $r8$classId 0 calls
 * CreateBeautifyScreenKt.CreateBeautifyScreen, and any other id calls
 * CreateSecurityScreenKt.CreateSecurityScreen. Both receive the stored int, the stored Function0,
 * the Composer and MiscUtilsKt.interleaveBits(1), and the method returns Unit.
 */
package app.ui.create;

import ads.cooling.MiscUtilsKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedCallback implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function0 $onMock;
    public final /* synthetic */ int $tries;

    /**
     * The flags parameter is not stored. Only tries, the id and the callback are kept.
     */
    public IndexedCallback(int tries, int flags, int classId, Function0 onMock) {
        this.$r8$classId = classId;
        this.$tries = tries;
        this.$onMock = onMock;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.$r8$classId;
        Object onMock = this.$onMock;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The changed value was unboxed above but plays no part in choosing the screen or the
        // flags.
        switch (i) {
            case 0:
                CreateBeautifyScreenKt.CreateBeautifyScreen(this.$tries, (Function0) onMock, composer, MiscUtilsKt.interleaveBits(1));
                return Unit.INSTANCE;
            default:
                CreateSecurityScreenKt.CreateSecurityScreen(this.$tries, (Function0) onMock, composer, MiscUtilsKt.interleaveBits(1));
                return Unit.INSTANCE;
        }
    }
}

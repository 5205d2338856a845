/*
 * A Function2 content lambda that Compose calls with a Composer and a changed value. It renders
 * CreateResultScreenKt.CreateResultScreen with a captured int and four Function0 callbacks, then
 * returns Unit.
 */
package app.ui.create;

import ads.cooling.MiscUtilsKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArgumentCallback implements Function2 {
    public final /* synthetic */ int $action;
    public final /* synthetic */ Function0 $onCopy;
    public final /* synthetic */ Function0 $onDone;
    public final /* synthetic */ Function0 $onShare;
    public final /* synthetic */ Function0 $onSubscription;

    /**
     * The trailing flags parameter is not stored. Only the action int and the four callbacks reach
     * invoke.
     */
    public ArgumentCallback(int action, Function0 onCopy, Function0 onShare, Function0 onDone, Function0 onSubscription, int flags) {
        this.$action = action;
        this.$onCopy = onCopy;
        this.$onShare = onShare;
        this.$onDone = onDone;
        this.$onSubscription = onSubscription;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The incoming changed value is unboxed and then dropped. The flags forwarded always come
        // from MiscUtilsKt.interleaveBits(1), so the caller's changed bits never reach
        // CreateResultScreen.
        int changedFlags = MiscUtilsKt.interleaveBits(1);
        Function0 onDone = this.$onDone;
        Function0 onSubscription = this.$onSubscription;
        CreateResultScreenKt.CreateResultScreen(this.$action, this.$onCopy, this.$onShare, onDone, onSubscription, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Composable lambda wrapper: when Compose calls it with a Composer and an integer of changed
 * flags, it renders FolderDetailScreen with the captured kind and six callbacks.
 */
package folder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurveyLaunchFunction implements Function2 {
    public final int kind;
    public final Function0 action;
    public final Function1 onAnswer;
    public final Function1 onSkip;
    public final Function1 onClose;
    public final Function0 onFinish;
    public final Function0 onCancel;

    public SurveyLaunchFunction(
            int kind, Function0 action, Function1 onAnswer, Function1 onSkip, Function1 onClose,
            Function0 onFinish, Function0 onCancel, int flags) {
        this.kind = kind;
        this.action = action;
        this.onAnswer = onAnswer;
        this.onSkip = onSkip;
        this.onClose = onClose;
        this.onFinish = onFinish;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed bits come from the fixed value 1 through updateChangedFlags rather than from
        // the incoming integer.
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 onFinish = this.onFinish;
        Function0 onCancel = this.onCancel;
        FolderDetailScreenKt.FolderDetailScreen(kind, action, onAnswer, onSkip, onClose, onFinish, onCancel, composer, bits);
        return Unit.INSTANCE;
    }
}

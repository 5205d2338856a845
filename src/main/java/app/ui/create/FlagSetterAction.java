/*
 * A Function0 that writes to one Boolean state according to $r8$classId and returns Unit. Id 0
 * sets the state to true, ids 1 and 2 clear it, and any higher id logs an analytics event and then
 * sets it to true.
 */
package app.ui.create;

import androidx.compose.runtime.MutableState;
import app.scanner.UriHelper;
import folder.FolderDetailScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetterAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MutableState $isGenerating$delegate;

    public FlagSetterAction(MutableState isGenerating, int classId) {
        this.$r8$classId = classId;
        this.$isGenerating$delegate = isGenerating;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$isGenerating$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                // This case clears the state through FolderDetailScreenKt.setBooleanState with
                // false, whereas case 2 writes Boolean.FALSE directly.
                FolderDetailScreenKt.setBooleanState(this.$isGenerating$delegate, false);
                return Unit.INSTANCE;
            case 2:
                this.$isGenerating$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Ids 3 and above log the same event name that BooleanStateSetter logs for its id 3,
            // with a null bundle, before setting the flag.
            default:
                UriHelper.getAnalytics().logEvent("q_settings_screen_show_fore_color", null);
                this.$isGenerating$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

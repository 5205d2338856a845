/*
 * Sends the raw text of a CodeCreatedEntity to ExportHelper.copyText using the activity as
 * context. It then calls CreateResultScreenKt.runWithPermission with a leading null, the four
 * stored states, the activity and the viewModel.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import app.entity.CodeCreatedEntity;
import export.ExportHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUrlAction implements Function0 {
    public final Activity activity;
    /**
     * Read on every invoke, so changes to this entity's raw text between calls are picked up.
     */
    public final CodeCreatedEntity settings;
    public final Lifecycle viewModel;
    public final MutableState urlState;
    public final MutableState textState;
    public final MutableState flagState;
    public final MutableState contentState;

    public OpenUrlAction(Activity activity, CodeCreatedEntity settings,
                  Lifecycle viewModel, MutableState urlState,
                  MutableState textState, MutableState flagState,
                  MutableState contentState) {
        this.activity = activity;
        this.settings = settings;
        this.viewModel = viewModel;
        this.urlState = urlState;
        this.textState = textState;
        this.flagState = flagState;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke() {
        // The copy is requested first. runWithPermission is not reached if copyText throws.
        ExportHelper.copyText(activity, settings.getRawText());
        MutableState textState = this.textState;
        MutableState flagState = this.flagState;
        MutableState contentState = this.contentState;
        Lifecycle viewModel = this.viewModel;
        Activity activity = this.activity;
        // The state order is urlState, textState, flagState, contentState. Since all four share
        // the MutableState type, a reordering would still compile.
        CreateResultScreenKt.runWithPermission(null,
                urlState,
                textState,
                flagState,
                contentState,
                activity,
                viewModel);
        return Unit.INSTANCE;
    }
}

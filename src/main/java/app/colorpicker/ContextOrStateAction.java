/*
 * No-argument action whose behaviour is picked by $r8$classId, with both fields typed Object and
 * cast differently in each branch. Case 0 clears a String state and then runs a callback, case 1
 * shares the state's text through ExportHelper, and any other value passes a ScanHistoryModel
 * entity id to an item-click callback. The two-argument constructor always builds case 1; the
 * three-argument one lets the caller pick the case.
 */
package app.colorpicker;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import export.ExportHelper;

import app.folder.viewmodel.ScanHistoryModel;

public final class ContextOrStateAction implements Function0 {
    public final Object $context;
    public final Object $folderPath$delegate;
    public final int $r8$classId;

    public ContextOrStateAction(int classId, Object folderPath, Object context) {
        this.$r8$classId = classId;
        this.$folderPath$delegate = folderPath;
        this.$context = context;
    }

    /**
     * Takes the context first and the state second, the reverse of the other constructor's field
     * order, and fixes the case at 1.
     */
    public ContextOrStateAction(Context context, MutableState folderPath) {
        this.$r8$classId = 1;
        this.$context = context;
        this.$folderPath$delegate = folderPath;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            // The state is cleared to "" before the callback runs, so the callback sees it empty.
            case 0:
                ((MutableState) this.$folderPath$delegate).setValue("");
                ((Function0) this.$context).invoke();
                return Unit.INSTANCE;
            case 1:
                // The state's value is cast to String, so it must hold a String or null, or a
                // ClassCastException is thrown.
                ExportHelper.shareText((Context) this.$context, (String) ((MutableState) this.$folderPath$delegate).getValue());
                return Unit.INSTANCE;
            default:
                // In this branch $context holds the model and $folderPath$delegate holds a
                // Function1, not what the field names suggest.
                Integer num = ((ScanHistoryModel) this.$context).getEntity().id;
                Function1 onItemClick = (Function1) this.$folderPath$delegate;
                onItemClick.invoke(num);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Toggles every item of one list in a folder detail state and then relaunches the folder action.
 * Kind 0 works on created codes and any other kind on scanned codes. Each item of the view model's
 * list is copied with a flag that is true when the displayed list has any unchecked item and false
 * otherwise. The new list is written back through a retry loop, and then launchFolderAction runs
 * with a null action and the stored states.
 */
package folder;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import app.folder.viewmodel.FolderDetailViewModel;
import app.folder.viewmodel.FolderDetailViewModel.CreatedCodeModel;
import app.folder.viewmodel.FolderDetailViewModel.FolderDetailState;
import app.folder.viewmodel.FolderDetailViewModel.ScannedCodeModel;
import java.util.ArrayList;
import java.util.Iterator;

public final class SurveyOptionsUpdater implements Function0 {
    /**
     * 0 selects the created-codes list, and every other value selects the scanned-codes list.
     */
    public final int kind;
    public final FolderDetailViewModel config;
    /**
     * Its FolderDetailState decides the toggle direction, while the lists being rewritten are read
     * from config.mutableState.
     */
    public final MutableState state;
    public final Activity activity;
    public final androidx.lifecycle.k_2 lifecycleOwner;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final MutableState stateFour;

    public SurveyOptionsUpdater(
            int kind, FolderDetailViewModel config, MutableState state, Activity activity,
            androidx.lifecycle.k_2 lifecycleOwner, MutableState stateOne, MutableState stateTwo,
            MutableState stateThree, MutableState stateFour) {
        this.kind = kind;
        this.config = config;
        this.state = state;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.stateOne = stateOne; this.stateTwo = stateTwo;
        this.stateThree = stateThree; this.stateFour = stateFour;
    }

    @Override
    public final Object invoke() {
        FolderDetailViewModel config = this.config;
        State state = this.state;
        int kind = this.kind;
        Qa.h0_2 mutableState = config.mutableState;
        if (kind == 0) {
            // The search stops at the first unchecked item, so obj stays null only when every item
            // is checked or the list is empty.
            Iterator iterator = ((Iterable) ((FolderDetailState) state.getValue()).createdCodes).iterator();
            Object obj = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                if (!((CreatedCodeModel) next).checked) {
                    obj = next;
                    break;
                }
            }
            // Example: checked values [true, false, true] give z = true, so each copy is made with
            // true; [true, true] gives false; an empty list gives false and an empty copy.
            boolean z = obj != null;
            Iterable<CreatedCodeModel> iterable = (Iterable) ((FolderDetailState) mutableState.getValue()).createdCodes;
            // collectionSizeOrDefault presizes the list to the source's size, falling back to 10
            // when the iterable is not a Collection.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (CreatedCodeModel createdCodeModel : iterable) {
                list.add(CreatedCodeModel.copy(createdCodeModel, z));
            }
            Object value;
            // The value is reread on each pass and a fresh FolderDetailState.copy is built from
            // it, repeating until mutableState.e returns true; the list itself was built once,
            // from the earlier read.
            do {
                value = mutableState.getValue();
            } while (!mutableState.e(value, FolderDetailState.copy((FolderDetailState) value, null, list, null, 5)));
        } else {
            // The same search runs over the scanned codes and drives the same toggle rule.
            Iterator iterator = ((Iterable) ((FolderDetailState) state.getValue()).scannedCodes).iterator();
            Object obj = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                if (!((ScannedCodeModel) next).checked) {
                    obj = next;
                    break;
                }
            }
            boolean z = obj != null;
            Iterable<ScannedCodeModel> iterable = (Iterable) ((FolderDetailState) mutableState.getValue()).scannedCodes;
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ScannedCodeModel scannedCodeModel : iterable) {
                list.add(((ScannedCodeModel) null).copy(scannedCodeModel, z));
            }
            Object value;
            // The same retry loop, with the list in the scanned-codes position of
            // FolderDetailState.copy.
            do {
                value = mutableState.getValue();
            } while (!mutableState.e(value, FolderDetailState.copy((FolderDetailState) value, null, null, list, 3)));
        }
        Activity activity = this.activity;
        MutableState stateTwo = this.stateTwo;
        MutableState stateThree = this.stateThree;
        MutableState stateFour = this.stateFour;
        androidx.lifecycle.k_2 lifecycleOwner = this.lifecycleOwner;
        // Runs after either branch, with a null action and the stored states.
        FolderDetailScreenKt.launchFolderAction(null, stateOne, stateTwo, stateThree, stateFour, activity, lifecycleOwner);
        return Unit.INSTANCE;
    }
}

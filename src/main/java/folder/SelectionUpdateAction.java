/*
 * Select-all toggle for a history list: it tests whether every item is checked, sets the checked
 * field of the mode's item type to the opposite, publishes the resulting id list to the matching
 * view model, then runs an interstitial action. Mode 0 works on CreateHistoryModel items with
 * CreateHistoryViewModel; any other mode works on ScanHistoryModel items with
 * ScanHistoryViewModel. Items are changed in place, so the caller's list sees the new flags.
 */
package folder;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.ads.lifecycle.CompositePlacementWorker;
import app.preferences.FolderActionLauncher;

import app.folder.viewmodel.CreateHistoryModel;
import app.folder.viewmodel.CreateHistoryViewModel;
import app.folder.viewmodel.ScanHistoryModel;
import app.folder.viewmodel.ScanHistoryViewModel;

public final class SelectionUpdateAction implements Function0 {
    /**
     * Shared with the caller; the checked fields of its elements are written directly.
     */
    public final List items;
    public final int mode;
    /**
     * Cast to CreateHistoryViewModel when mode is 0 and to ScanHistoryViewModel otherwise, so a
     * view model of the other type throws ClassCastException.
     */
    public final ViewModel stateHolder;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState loadingState;
    public final MutableState uriState;
    public final MutableState nameState;
    public final MutableState errorState;
    public final CompositePlacementWorker syncState;

    public SelectionUpdateAction(List items, int mode, ViewModel stateHolder, Activity activity, Lifecycle lifecycleOwner, MutableState loadingState, MutableState uriState, MutableState nameState, MutableState errorState, CompositePlacementWorker syncState) {
        this.items = items;
        this.mode = mode;
        this.stateHolder = stateHolder;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.loadingState = loadingState;
        this.uriState = uriState;
        this.nameState = nameState;
        this.errorState = errorState;
        this.syncState = syncState;
    }

    @Override
    public final Object invoke() {
        Iterable<?> items = (Iterable<?>) this.items;
        // Check if all items are checked
        boolean allChecked;
        Iterable items2 = items;
        // An empty list counts as all checked, so the toggle unchecks; with nothing to change, an
        // empty id list is published.
        if (items2 instanceof Collection && ((Collection<?>)items2).isEmpty()) {
            allChecked = true;
        } else {
            allChecked = true;
            for (Object obj : items2) {
                boolean isChecked;
                boolean isCode = obj instanceof CreateHistoryModel;
                if (isCode) {
                    isChecked = ((CreateHistoryModel) obj).checked;
                } else if (obj instanceof ScanHistoryModel) {
                    isChecked = ((ScanHistoryModel) obj).checked;
                } else {
                    // Items of neither model type count as unchecked, so a single such element
                    // forces newState to true.
                    isChecked = false;
                }
                if (!isChecked) {
                    allChecked = false;
                    break;
                }
            }
        }

        // Example: flags true, false, true give allChecked false and newState true; flags true,
        // true give newState false.
        boolean newState = !allChecked;
        // Toggle the checked state of all items of the mode's type
        ViewModel viewModel = this.stateHolder;
        if (this.mode == 0) {
            Iterable<?> iterable2 = items2;
            Collection collection = new ArrayList();
            for (Object element : iterable2) {
                // The all-checked test above looked at both model types, but only this mode's type
                // is toggled here.
                if (element instanceof CreateHistoryModel) {
                    collection.add(element);
                }
            }
            Iterator iterator2 = ((List)collection).iterator();
            while (iterator2.hasNext()) {
                Object element = iterator2.next();
                ((CreateHistoryModel) element).checked = newState;
            }
            // Publish the ids of the checked codes
            CreateHistoryViewModel createVm = (CreateHistoryViewModel) viewModel;
            Iterable<?> iterable3 = items2;
            Collection allCodes = new ArrayList();
            for (Object element : iterable3) {
                if (element instanceof CreateHistoryModel) {
                    allCodes.add(element);
                }
            }
            Iterable<?> iterable2b = (Iterable<?>) allCodes;
            // Every code now holds newState, so this keeps all codes when it is true and none when
            // false; three unchecked codes before the toggle give a three-id list.
            Collection selectedCodes = new ArrayList();
            for (Object element : iterable2b) {
                CreateHistoryModel code = (CreateHistoryModel) element;
                if (code.checked) {
                    selectedCodes.add(element);
                }
            }
            Iterable<?> iterable5 = (Iterable<?>) selectedCodes;
            // Presized to the count of selected codes; collectionSizeOrDefault falls back to 10
            // only for non-collections.
            Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable5, 10));
            for (Object code : iterable5) {
                ids.add(((CreateHistoryModel) code).getEntity().getId());
            }
            List idList = (List) ids;
            // Replaces the published value with a newly built list rather than editing the old
            // one.
            createVm.getMutableCodes().setValue(idList);
        } else {
            Iterable<?> iterable6 = items2;
            Collection allRecords = new ArrayList();
            for (Object element : iterable6) {
                if (element instanceof ScanHistoryModel) {
                    allRecords.add(element);
                }
            }
            Iterator iterator3 = ((List)allRecords).iterator();
            while (iterator3.hasNext()) {
                Object element = iterator3.next();
                ((ScanHistoryModel) element).checked = newState;
            }
            // Same cast rule as mode 0: any mode other than 0 expects a ScanHistoryViewModel.
            ScanHistoryViewModel scanVm = (ScanHistoryViewModel) viewModel;
            Iterable<?> iterable7 = items2;
            Collection allHistoryRecords = new ArrayList();
            for (Object element : iterable7) {
                if (element instanceof ScanHistoryModel) {
                    allHistoryRecords.add(element);
                }
            }
            Iterable<?> iterable8 = (Iterable<?>) allHistoryRecords;
            // As in mode 0, the filter keeps every record or none, depending on newState.
            Collection selectedRecords = new ArrayList();
            for (Object element : iterable8) {
                ScanHistoryModel record = (ScanHistoryModel) element;
                if (record.checked) {
                    selectedRecords.add(element);
                }
            }
            Iterable<?> iterable9 = (Iterable<?>) selectedRecords;
            Collection ids2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable9, 10));

            for (Object record : iterable9) {
                // Reads the entity id as a field here, where mode 0 calls getId().
                ids2.add(((ScanHistoryModel) record).getEntity().id);
            }
            List idList2 = (List) ids2;
            // Published before the interstitial call below, which runs for both modes.
            scanVm.get_selectedIds().setValue(idList2);
        }

        // The interstitial gate gets a null action here, so only its state and ad handling runs.
        FolderActionLauncher.createInterstitialAction(null, this.loadingState, this.uriState, this.nameState, this.errorState, this.activity, this.lifecycleOwner, this.syncState, false).invoke();
        return Unit.INSTANCE;
    }
}

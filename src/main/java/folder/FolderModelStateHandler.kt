/*
 * Sets an item's checked flag to the value the caller passes: created codes when kind is 0,
 * scanned codes when kind is 1. Any other pairing does nothing.
 */
package folder

import app.folder.viewmodel.CreateHistoryModel
import app.folder.viewmodel.CreateHistoryViewModel
import app.folder.viewmodel.ScanHistoryModel
import app.folder.viewmodel.ScanHistoryViewModel

class FolderModelStateHandler(
    val kind: Int,
    val handler: androidx.lifecycle.ViewModel
) : (Boolean, Any) -> Unit {
    /**
     * Unlike FolderEventHandler, the new value comes from the caller instead of being flipped
     * here.
     */
    override fun invoke(checked: Boolean, model: Any) {
        if (kind == 0 && model is CreateHistoryModel) {
            (handler as CreateHistoryViewModel).setCodeChecked(checked, model)
        } else if (kind == 1 && model is ScanHistoryModel) {
            (handler as ScanHistoryViewModel).toggleSelection(checked, model)
        }
    }
}

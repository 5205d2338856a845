/*
 * Fills a lazy list with one item per code from the current folder state, using mode to choose
 * between created and scanned codes. The chosen list feeds two things: an item-type lambda and a
 * row builder (ListContent or ListContentAlt). The row builder also receives the dialog states,
 * activity, lifecycle owner, view model and one of the two actions. It is wrapped by b1.a_2 before
 * being handed to items.
 */
package folder

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.folder.viewmodel.FolderDetailViewModel

class ListContentBuilder(
    val mode: Int,
    val uiState: MutableState<FolderDetailViewModel.FolderDetailState>,
    val dialogState: MutableState<Boolean>,
    val activity: Activity,
    val lifecycleOwner: androidx.lifecycle.k_2,
    val showDialog: MutableState<Boolean>,
    val onDismiss: MutableState<Boolean>,
    val onConfirm: MutableState<Boolean>,
    val onSelect: MutableState<Boolean>,
    val items: FolderDetailViewModel,
    val firstAction: Function1<Any?, Unit>,
    val secondAction: Function1<Any?, Unit>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // The state is read once per invocation, so both the item count and the row builders see
        // the same snapshot of the codes.
        val uiState = uiState.value
        // Mode 0 lists the created codes, any other mode the scanned ones.
        if (mode == 0) {
            val createdCodes = uiState.createdCodes
            // Passed to items as the contentType lambda, which reads from the same createdCodes
            // list that sets the item count.
            val pageLambda0 = PageLambda(0, CreatedNullLambda, createdCodes)
            val listContent = ListContent(
                createdCodes,
                dialogState,
                activity,
                lifecycleOwner,
                showDialog,
                onDismiss,
                onConfirm,
                onSelect,
                items,
                firstAction,
            )
            val listContentCatchContent =
                b1.a_2(-632812321, listContent, true)
            // The key is null, so items are identified by position; the count is
            // createdCodes.size, so with three codes, indices 0 to 2 each address one code.
            lazyListScope.items(
                createdCodes.size,
                null,
                pageLambda0,
                listContentCatchContent,
            )
            return
        }
        val scannedCodes = uiState.scannedCodes
        // Built the same way as the created branch, but from scannedCodes and with NullLambda.
        val pageLambda1 = LayoutLambda(0, NullLambda, scannedCodes)
        // The scanned rows receive secondAction, while the created rows receive firstAction.
        val listContentAlt = ListContentAlt(
            scannedCodes,
            dialogState,
            activity,
            lifecycleOwner,
            showDialog,
            onDismiss,
            onConfirm,
            onSelect,
            items,
            secondAction,
        )
        val listContentCatchContent2 =
            b1.a_2(-632812321, listContentAlt, true)
        lazyListScope.items(
            scannedCodes.size,
            null,
            pageLambda1,
            listContentCatchContent2,
        )
    }
}

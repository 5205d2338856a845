/*
 * Renders one create-screen list row as a ResultCard for the given entity. It passes the card
 * three click handlers, each built from the shared activity, lifecycle owner and four flags, along
 * with the current preview bitmap.
 */
package app.ui.create

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import app.entity.CodeCreatedEntity
import app.model.ColorPalette

@Composable
internal fun LazyItemScope.CreateHomeItemContent(
    entity: CodeCreatedEntity,
    listener: ColorPalette,
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    adState: MutableState<Boolean>,
    bannerState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>,
    onScanClick: () -> Unit,
    onGalleryClick: () -> Unit,
    previewBitmap: MutableState<Bitmap>,
) {
    // Each handler is remembered on exactly the inputs it captures, so recomposition reuses the
    // same instance until one of them changes. The trailing 2 and 1 are passed through unchanged.
    val onScan = remember(activity, lifecycleOwner, adState, bannerState, loadingState, dialogState, onScanClick) {
        SecurityActionRunner(onScanClick, activity, lifecycleOwner, adState, bannerState, loadingState, dialogState, 2)
    }
    val onGallery = remember(activity, lifecycleOwner, adState, bannerState, loadingState, dialogState, onGalleryClick) {
        PhotoPickAction(onGalleryClick, activity, lifecycleOwner, adState, bannerState, loadingState, dialogState, 1)
    }
    val onOpen = remember(activity, lifecycleOwner, adState, bannerState, loadingState, dialogState) {
        ScreenOpenAction(activity, lifecycleOwner, adState, bannerState, loadingState, dialogState)
    }
    // Reading previewBitmap.value here subscribes this row to that state, so storing a new bitmap
    // recomposes the card.
    ResultCard(
        entity = entity,
        listener = listener,
        onScanClick = onScan,
        onGalleryClick = onGallery,
        onOpenScreen = onOpen,
        previewBitmap = previewBitmap.value,
    )
}

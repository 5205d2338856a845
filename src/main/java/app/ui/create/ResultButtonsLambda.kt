/*
 * Emits two ClickableRow entries, each with an icon, a string resource id, a remembered click
 * action and trailing content. The first pairs ShareUriLauncher with a ProgressIndicatorLambda.
 * The second pairs ImageLaunchAction, which also takes the launcher, with a BitmapPreviewLambda
 * over bitmap. Both actions share the activity, the lifecycle and the four boolean states.
 */
package app.ui.create

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.PhotoSizeSelectLarge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle

class ResultButtonsLambda(
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle,
    private val saved: MutableState<Boolean>,
    private val shared: MutableState<Boolean>,
    private val granted: MutableState<Boolean>,
    private val requested: MutableState<Boolean>,
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
    private val progress: MutableIntState,
    private val bitmap: MutableState<Bitmap?>
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
            val sliderIcon = Icons.Outlined.PhotoSizeSelectLarge
            // Keyed on the six values it captures, so recompositions reuse the same
            // ShareUriLauncher until one of them changes.
            val sliderClickAction = remember(activity, lifecycleOwner, saved, shared, granted, requested) {
                ShareUriLauncher(activity, lifecycleOwner, saved, shared, granted, requested)
            }
            ClickableRow(
                sliderIcon,
                2131886260,
                sliderClickAction,
                {
                    // A new instance is built each time this content runs and is called at once.
                    // Its arguments are positional, so saved, shared, granted and requested fill
                    // its loading, granted, saved and shared parameters.
                    ProgressIndicatorLambda(
                        progress,
                        saved,
                        shared,
                        granted,
                        requested,
                        activity,
                        lifecycleOwner
                    )()
                }
            )
            // Outlined.Image icon
            val imageIcon = Icons.Outlined.Image
            // launcher is included in the keys because ImageLaunchAction holds it too.
            val imageClickAction = remember(launcher, activity, lifecycleOwner, saved, shared, granted, requested) {
                ImageLaunchAction(saved, shared, granted, requested, activity, lifecycleOwner, launcher)
            }
            ClickableRow(
                imageIcon,
                2131886270,
                imageClickAction,
                { BitmapPreviewLambda(bitmap)() }
            )
    }
}

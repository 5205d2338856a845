/*
 * Renders one lazy-list item: a row with 8 dp of vertical padding holding two equal-weight buttons
 * with a Gap between them. The first button runs the constructor's onClick; the second runs a
 * remembered OpenUrlAction built from the activity, entity, lifecycle owner and four boolean
 * states. The class implements Function3, so it can be passed as an item content lambda. It hands
 * the received composer explicitly to ActionButton and Gap.place.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.k_2
import app.colorpicker.ActionButton
import app.entity.CodeCreatedEntity
import icons.ShareButtonIcon
import icons.UrlButtonIcon
import spacing.Gap

class WeightedItemContent(
        private val onClick: () -> Unit,
        private val activity: Activity,
        private val settingsItem: CodeCreatedEntity,
        private val lifecycleOwner: k_2,
        private val enabledState: MutableState<Boolean>,
        private val checkedState: MutableState<Boolean>,
        private val visibleState: MutableState<Boolean>,
        private val loadingState: MutableState<Boolean>
    ) : Function3<LazyItemScope, Composer?, Int, Unit> {
        /**
         * The composer received here is passed straight through to the button and gap calls.
         */
        override fun invoke(
            item: LazyItemScope,
            composer: Composer?,
            i: Int,
        ) {
            Row(
                modifier = f_2.c(Modifier, 1.0f)
                    .padding(vertical = 8.dp)
            ) {
                // This button uses the constructor's onClick, because the local onClick declared
                // below does not exist yet at this point.
                ActionButton(
                    modifier = Modifier.weight(1f),
                    icon = ShareButtonIcon.get(),
                    text = R.string.wallpaper_button_share_generated_images,
                    onClick = onClick,
                    composer = composer,
                    changed = 384
                )
                Gap.place(
                    composer,
                    f_2.l(Modifier, 10.dp)
                )
                // This local onClick shadows the constructor property for the rest of the block.
                // It is keyed on all seven inputs, including settingsItem, so a different entity
                // yields a new action.
                val onClick = remember(activity, lifecycleOwner, settingsItem, enabledState, checkedState, visibleState, loadingState
                ) {
                    OpenUrlAction(
                        activity = activity,
                        settingsItem = settingsItem,
                        lifecycleOwner = lifecycleOwner,
                        enabledState = enabledState,
                        checkedState = checkedState,
                        visibleState = visibleState,
                        loadingState = loadingState
                    )
                }
                // Both buttons use weight(1f), so they split the space left after the gap equally.
                // This button receives the remembered OpenUrlAction.
                ActionButton(
                    modifier = Modifier.weight(1f),
                    icon = UrlButtonIcon.get(),
                    text = R.string.wallpaper_button_load_image_url,
                    onClick = onClick,
                    composer = composer,
                    changed = 384
                )
            }
        }
    }

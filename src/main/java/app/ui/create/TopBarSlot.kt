/*
 * Every constructor value is handed to one CoroutineLauncher that serves as the button's click
 * handler. That covers the entity, the view model, the coroutine scope, five integer states, four
 * boolean states, four color states, the URI and title states, the activity and the lifecycle.
 */
package app.ui.create

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import app.create.viewmodel.CreateResultViewModel
import kotlinx.coroutines.CoroutineScope
import app.entity.CodeCreatedEntity

class TopBarSlot(
    val onBack: () -> Unit,
    val config: CodeCreatedEntity,
    val repository: CreateResultViewModel,
    val viewModel: CoroutineScope,
    val cornerRadius: MutableIntState,
    val padding: MutableIntState,
    val barWidth: MutableIntState,
    val barHeight: MutableIntState,
    val barSpacing: MutableIntState,
    val showSettings: MutableState<Boolean>,
    val showHistory: MutableState<Boolean>,
    val showFlash: MutableState<Boolean>,
    val showGallery: MutableState<Boolean>,
    val backgroundColor: MutableState<Color>,
    val contentColor: MutableState<Color>,
    val imageUri: MutableState<Uri?>,
    val title: MutableState<String>,
    val borderColor: MutableState<Color>,
    val fillColor: MutableState<Color>,
    val activity: Activity,
    val lifecycleOwner: Lifecycle
) {
    // Action button of the top app bar; its click handler is remembered for the current inputs.
    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        // Only ten values are keys: viewModel, repository, config, activity, lifecycleOwner, the
        // four boolean states and onBack. A change to any of them builds a new launcher. The
        // integer, color, URI and title holders are not keys, so the launcher keeps the ones it
        // was built with until a key changes.
        val onClick = remember(
            viewModel, repository, config, activity, lifecycleOwner,
            showSettings, showHistory, showFlash, showGallery, onBack
        ) {
            CoroutineLauncher(
                onBack, config, repository, viewModel, cornerRadius, padding, barWidth, barHeight, barSpacing,
                backgroundColor, contentColor, imageUri, title, borderColor, fillColor,
                showSettings, showHistory, showFlash, showGallery, activity, lifecycleOwner
            )
        }
        IconButton(onClick = onClick, content = TopBarIcons.actionIcon)
    }
}

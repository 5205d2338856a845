package app.ui.create

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

/**
 * The beautify screen's colour rows: the code's foreground and background colour. A row's click
 * opens its colour picker, then runs the ad trigger like every other option of the screen.
 */
internal class StyleSelectItem(
    val backgroundStyle: MutableState<String>,
    val animationType: MutableIntState,
    val activity: Activity,
    val lifecycle: Lifecycle,
    val firstState: MutableState<Boolean>,
    val secondState: MutableState<Boolean>,
    val thirdState: MutableState<Boolean>,
    val fourthState: MutableState<Boolean>,
    val showForegroundPicker: MutableState<Boolean>,
    val foregroundColor: MutableState<Color>,
    val showBackgroundPicker: MutableState<Boolean>,
    val backgroundColor: MutableState<Color>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ClickableRow(
            labelRes = R.string.foreground_color,
            onClick = {
                showForegroundPicker.value = true
                invokeAction(192, null, firstState, secondState, thirdState, fourthState, activity, lifecycle)
            },
            trailing = { Box(Modifier.size(30.dp).background(foregroundColor.value, CircleShape)) }
        )
        ClickableRow(
            labelRes = R.string.background_color,
            onClick = {
                showBackgroundPicker.value = true
                invokeAction(192, null, firstState, secondState, thirdState, fourthState, activity, lifecycle)
            },
            trailing = { Box(Modifier.size(30.dp).background(backgroundColor.value, CircleShape)) }
        )
    }
}

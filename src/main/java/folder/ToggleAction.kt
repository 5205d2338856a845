package folder

import android.app.Activity
import androidx.compose.runtime.MutableState

class ToggleAction(
    val visible: MutableState<Boolean>,
    val activity: Activity,
    val lifecycleOwner: androidx.lifecycle.k_2,
    val flagOne: MutableState<Boolean>,
    val flagTwo: MutableState<Boolean>,
    val flagThree: MutableState<Boolean>,
    val flagFour: MutableState<Boolean>,
) : () -> Unit {

    /**
     * Flips visible before the folder action starts, with a null folder name and the four flags
     * passed through.
     */
    override fun invoke() {
        val current = readBooleanState(visible)
        visible.value = !current
        launchFolderAction(
            folderName = null,
            launchedFlag = flagOne,
            flagTwoForLaunch = flagTwo,
            flagThreeForLaunch = flagThree,
            flagFourForLaunch = flagFour,
            activity = activity,
            lifecycleOwner = lifecycleOwner,
        )
    }
}

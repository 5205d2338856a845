package app.ui.create

import android.app.Activity
import androidx.compose.material3.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.k_2

/**
 * Content for the transparent option card. It shows a selection control that is on only while the
 * mode is "transparent", and its click goes to a TransparencyListener built from the same shared
 * states.
 */
class TransparentOptionLambda(
    private val themeScope: MutableIntState,
    private val modeState: MutableState<String>,
    private val darkThemeState: MutableState<Boolean>,
    private val lightThemeState: MutableState<Boolean>,
    private val systemThemeState: MutableState<Boolean>,
    private val dynamicColorState: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: k_2,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val selected = modeState.value == "transparent"
        // The keys leave out themeScope and modeState. A new instance of either keeps the listener
        // made before it, so those two are expected to stay the same objects for the life of this
        // content.
        val onClick = remember(
            activity,
            lifecycleOwner,
            darkThemeState,
            lightThemeState,
            systemThemeState,
            dynamicColorState
        ) {
            TransparencyListener(
                themeScope = themeScope,
                modeState = modeState,
                darkThemeState = darkThemeState,
                lightThemeState = lightThemeState,
                systemThemeState = systemThemeState,
                dynamicColorState = dynamicColorState,
                activity = activity,
                lifecycleOwner = lifecycleOwner
            )
        }
        // The selection flag, the listener and the composer are the only values passed. The null
        // and false slots and the zero change mask stay at their defaults.
        a_2.a(
            selected,
            onClick,
            null,
            false,
            null,
            composer,
            0
        )
    }
}

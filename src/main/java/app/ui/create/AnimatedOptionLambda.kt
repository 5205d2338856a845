package app.ui.create

import android.app.Activity
import androidx.compose.material3.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.k_2

/**
 * Content for the animated option card. It shows a selection control that is on only while the
 * mode is "animated", and its click goes to a CreateHomeListBuilder built from the shared states.
 */
class AnimatedOptionLambda(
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
        val selected = modeState.value == "animated"
        // themeScope and modeState are not keys. A different instance of either would not rebuild
        // the cached listener until one of the listed keys changes.
        val onClick = remember(
            activity,
            lifecycleOwner,
            darkThemeState,
            lightThemeState,
            systemThemeState,
            dynamicColorState
        ) {
            CreateHomeListBuilder(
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
        // The nulls, the false and the zero mask are default arguments. Only the selected flag and
        // the click handler vary here.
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

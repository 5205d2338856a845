package app.ui.create;

import android.app.Activity;

/**
 * Maps a switch value to a background type, then refreshes through the beautify flow.
 */
public final class ThemeChangeListener implements Ca.l_2 {

    public final T0.l0_2 backgroundTypeState;

    public final T0.j0_2 backgroundIndexState;

    public final Activity activity;

    public final androidx.lifecycle.k_2 lifecycle;

    public final T0.l0_2 firstState;

    public final T0.l0_2 secondState;

    public final T0.l0_2 thirdState;

    public final T0.l0_2 fourthState;

    public ThemeChangeListener(T0.j0_2 backgroundIndexState, T0.l0_2 backgroundTypeState, T0.l0_2 firstState, T0.l0_2 secondState, T0.l0_2 thirdState, T0.l0_2 fourthState, Activity activity, androidx.lifecycle.k_2 lifecycle) {
        this.backgroundTypeState = backgroundTypeState;
        this.backgroundIndexState = backgroundIndexState;
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke(Object obj) {
        // True selects "gradient" and false goes back to "normal"; a null value fails the
        // unboxing.
        if (((Boolean) obj).booleanValue()) {
            CreateBeautifyScreenKt.updateBackgroundType(this.backgroundTypeState, this.backgroundIndexState, "gradient");
        } else {
            CreateBeautifyScreenKt.updateBackgroundType(this.backgroundTypeState, this.backgroundIndexState, "normal");
        }
        // Runs after each change, whichever value was chosen, with 192 and a null callback.
        CreateBeautifyScreenKt.invokeAction(192, null, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
        return na.E_2.a;
    }
}

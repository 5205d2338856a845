/*
 * A composable lambda with three branches on kind: 0 renders StateFieldKt.StateField with a
 * MutableState, 1 renders YoutubeUrlScreen.SuggestionList with a Function1, and every other kind
 * renders BannerAdKt.BannerAd with a Modifier.Companion. Each branch takes the Composer from the
 * first argument.
 */
package app.social;

import app.ads.AdPlacement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.admob.ui.BannerAdKt;
import app.ui.StateFieldKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TargetKindDispatcher implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The Modifier.Companion form fixes kind 2, which falls to the banner branch.
     */
    public TargetKindDispatcher(Modifier.Companion modifier, int changed) {
        this.kind = 2;
        AdPlacement placement = AdPlacement.ADMOB_APP_OPEN;
        this.target = modifier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object target = this.target;
        int kind = this.kind;
        Composer composer = (Composer) first;
        switch (kind) {
            case 0: {
                int flags = C6.z_2.n(7);
                StateFieldKt.StateField((MutableState) target, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                // The suggestion list gets C6.z_2.n(1), while the other branches pass 7.
                int flags = C6.z_2.n(1);
                YoutubeUrlScreen.SuggestionList((Function1) target, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = C6.z_2.n(7);
                AdPlacement placement = AdPlacement.ADMOB_APP_OPEN;
                BannerAdKt.BannerAd((Modifier.Companion) target, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This general form accepts any kind, and target must fit that kind's cast; for example, kind
     * 0 with a Modifier throws ClassCastException when invoked.
     */
    public TargetKindDispatcher(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

/*
 * A composable lambda whose target type follows the constructor. A MutableState gives kind 0,
 * which renders ContentTabs.content, and a Modifier.Companion gives kind 1, which renders
 * AdmobBannerKt.AdmobBanner. Both take the Composer from the first argument and flags from
 * C6.z_2.n(7).
 */
package app.social;

import app.ads.AdPlacement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.admob.ui.AdmobBannerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TargetDispatcher implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The changed argument is discarded here and in the other constructor.
     */
    public TargetDispatcher(MutableState mutableState, int changed) {
        this.kind = 0;
        this.target = mutableState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object target = this.target;
        int kind = this.kind;
        Composer composer = (Composer) first;
        // Because only these two constructors exist, kind is always 0 or 1 and target always
        // matches its branch's cast.
        switch (kind) {
            case 0: {
                int flags = C6.z_2.n(7);
                ContentTabs.content((MutableState) target, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = C6.z_2.n(7);
                AdPlacement placement = AdPlacement.ADMOB_APP_OPEN;
                AdmobBannerKt.AdmobBanner((Modifier.Companion) target, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public TargetDispatcher(Modifier.Companion modifier, int changed) {
        this.kind = 1;
        AdPlacement placement = AdPlacement.ADMOB_APP_OPEN;
        this.target = modifier;
    }
}

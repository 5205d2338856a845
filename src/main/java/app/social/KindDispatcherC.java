/*
 * A composable lambda whose stored target is cast by kind: kind 0 treats it as a MutableState for
 * ProfileSettingsScreen.ProfileSettingsContent, and any other kind as a Modifier for
 * ScanComponentsKt.ScannerLine. Both take the Composer from the first argument.
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.scan.ui.ScanComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KindDispatcherC implements Function2 {
    public final int kind;
    public final Object target;

    public KindDispatcherC(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        switch (kind) {
            case 0: {
                // The two branches pass different values to C6.z_2.n: 7 here and 1 for the scanner
                // line.
                int flags = C6.z_2.n(7);
                ProfileSettingsScreen.ProfileSettingsContent((MutableState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = C6.z_2.n(1);
                ScanComponentsKt.ScannerLine((Modifier) this.target, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Handles choosing a Wi-Fi security option. It stores the option's index and SecurityType in their
 * states, then runs WifiQrUpdater to rebuild the QR text.
 */
package app.social;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionAction implements Function0 {
    public final int $index;
    public final MutableState $security$delegate;
    public final SecurityType $option;
    public final WifiQrUpdater $onSelectionChanged;
    public final MutableIntState $selectedSecurityIndex$delegate;

    public SelectionAction(final int $index, final MutableState $security$delegate, final SecurityType $option, final WifiQrUpdater $onSelectionChanged, final MutableIntState $selectedSecurityIndex$delegate) {
        this.$index = $index;
        this.$security$delegate = $security$delegate;
        this.$option = $option;
        this.$onSelectionChanged = $onSelectionChanged;
        this.$selectedSecurityIndex$delegate = $selectedSecurityIndex$delegate;
    }

    @Override
    public final Object invoke() {
        this.$selectedSecurityIndex$delegate.setIntValue(this.$index);
        // The security is set before the updater is invoked. This matters when the updater's mode
        // state is this same state, since it reads that state to choose the WIFI format.
        this.$security$delegate.setValue(this.$option);
        this.$onSelectionChanged.invoke();
        return Unit.INSTANCE;
    }
}

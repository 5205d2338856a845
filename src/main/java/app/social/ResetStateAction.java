/*
 * Handles picking a share option. It records the chosen index and ShareLabel in their states, then
 * runs FacebookLinkUpdater to rebuild the output link.
 */
package app.social;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int $index;
    public final MutableState $faceType$delegate;
    public final ShareLabel $newType;
    public final FacebookLinkUpdater $makeUrl;
    public final MutableState $selectedIndex$delegate;

    public ResetStateAction(final int $index, final MutableState $faceType$delegate, final ShareLabel $newType, final FacebookLinkUpdater $makeUrl, final MutableState $selectedIndex$delegate) {
        this.$index = $index;
        this.$faceType$delegate = $faceType$delegate;
        this.$newType = $newType;
        this.$makeUrl = $makeUrl;
        this.$selectedIndex$delegate = $selectedIndex$delegate;
    }

    @Override
    public final Object invoke() {
        final List<String> facebookUrls = SocialLinks.facebookUrls;
        this.$selectedIndex$delegate.setValue(this.$index);
        // The label is set before the updater runs because the updater reads its label state. If
        // that is the same state, reversing the order would build the link for the previous label.
        this.$faceType$delegate.setValue(this.$newType);
        this.$makeUrl.invoke();
        return Unit.INSTANCE;
    }
}

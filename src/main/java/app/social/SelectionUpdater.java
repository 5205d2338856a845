/*
 * A selection callback for SocialItem entries: it puts the position in an int state and the item
 * in another state, then runs the YouTubeLinkUpdater.
 */
package app.social;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionUpdater implements Function0 {
    public final int index;
    public final MutableState selectedType;
    public final SocialItem type;
    public final YouTubeLinkUpdater action;
    public final MutableIntState selectedIndex;

    public SelectionUpdater(int index, MutableState selectedType, SocialItem type, YouTubeLinkUpdater action, MutableIntState selectedIndex) {
        this.index = index;
        this.selectedType = selectedType;
        this.type = type;
        this.action = action;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // Reads the suggestion list before the selection is updated.
        List<String> suggestions = YoutubeUrlScreen.YOUTUBE_PREFIXES;
        // setIntValue stores the primitive directly, unlike the boxed Integer used by the PayPal
        // and option selections.
        this.selectedIndex.setIntValue(this.index);
        this.selectedType.setValue(this.type);
        // The updater runs last, so it reads this selection, not the previous one, from any state
        // it shares.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}

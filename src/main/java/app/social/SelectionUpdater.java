package app.social;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Selection handler for a URL type: stores the index and type, then runs the action so it builds
 * from the new selection.
 */
public final class SelectionUpdater implements Function0 {
    public final int index;
    public final MutableState selectedType;
    public final YoutubeUrlType type;
    public final Action action;
    public final MutableIntState selectedIndex;

    public SelectionUpdater(int index, MutableState selectedType, YoutubeUrlType type, Action action, MutableIntState selectedIndex) {
        this.index = index;
        this.selectedType = selectedType;
        this.type = type;
        this.action = action;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // Reads the suggestion list before the selection is updated.
        List<String> suggestions = YoutubeUrlScreen.suggestions;
        // Selected index is an int state here, so no boxing is needed.
        this.selectedIndex.d(this.index);
        this.selectedType.setValue(this.type);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}

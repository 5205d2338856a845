/*
 * Passes the URL prefix at a fixed position of LinkSuggestionList's prefix list to a callback.
 */
package app.social;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedFlagCallback implements Function0 {
    public final Function1 $urlCallback;
    public final int $index;

    public IndexedFlagCallback(final int $index, final Function1 $urlCallback) {
        this.$urlCallback = $urlCallback;
        this.$index = $index;
    }

    @Override
    public final Object invoke() {
        // The lookup happens when the action runs, so an index outside the list throws
        // IndexOutOfBoundsException at that point.
        this.$urlCallback.invoke(LinkSuggestionList.INSTANCE.getUrlPrefixes().get(this.$index));
        return Unit.INSTANCE;
    }
}

/*
 * Holds a list index and lets the constructor choose what happens with it. With a Function1,
 * invoke passes that function the LinkSuggestionList prefix at the index. With a MutableIntState,
 * invoke writes the index into that state.
 */
package app.social;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedValueCallback implements Function0 {
    public final int classId;
    public final Object target;
    public final int $index;

    public IndexedValueCallback(final int $index, final Function1 target) {
        this.classId = 0;
        this.target = target;
        this.$index = $index;
    }

    @Override
    public final Object invoke() {
        // classId is fixed by whichever constructor ran, so target always has the type that its
        // branch casts to.
        switch (this.classId) {
            case 1: {
                ((MutableIntState)this.target).setIntValue(this.$index);
                return Unit.INSTANCE;
            }
            default: {
                final Object value = LinkSuggestionList.INSTANCE.getUrlPrefixes().get(this.$index);
                ((Function1)this.target).invoke(value);
                return Unit.INSTANCE;
            }
        }
    }

    public IndexedValueCallback(final int $index, final MutableIntState target) {
        this.classId = 1;
        this.$index = $index;
        this.target = target;
    }
}

/*
 * Binds an action to a list position. classId 0 passes the callback the
 * YoutubeUrlScreen.YOUTUBE_PREFIXES entry at that index, and any other classId passes the index
 * boxed as an Integer.
 */
package app.social;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedLabelCallback implements Function0 {
    public final int classId;
    public final Function1 $onAction;
    public final int $index;

    /**
     * The parameters come in the order index, classId, callback, which differs from the field
     * order.
     */
    public IndexedLabelCallback(final int $index, final int classId, final Function1 $onAction) {
        this.classId = classId;
        this.$onAction = $onAction;
        this.$index = $index;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                this.$onAction.invoke(YoutubeUrlScreen.YOUTUBE_PREFIXES.get(this.$index));
                break;
            }
            default: {
                this.$onAction.invoke((Object)this.$index);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

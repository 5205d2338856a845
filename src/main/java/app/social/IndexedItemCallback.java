/*
 * Binds an action to a list position. classId 0 hands the callback the SocialLinks.facebookUrls
 * entry at that index, and any other classId hands it the index itself, boxed as an Integer.
 */
package app.social;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedItemCallback implements Function0 {
    public final int classId;
    public final Function1 $usernameCallback;
    public final int $index;

    public IndexedItemCallback(final int $index, final int classId, final Function1 $usernameCallback) {
        this.classId = classId;
        this.$usernameCallback = $usernameCallback;
        this.$index = $index;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // An index outside facebookUrls throws when the action runs, not when it is built.
                this.$usernameCallback.invoke(SocialLinks.facebookUrls.get(this.$index));
                break;
            }
            default: {
                this.$usernameCallback.invoke((Object)this.$index);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

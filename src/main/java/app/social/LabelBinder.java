/*
 * Renders, when called with a Composer and an Integer, YoutubeUrlScreen.VideoUrlContent over the
 * video-id state.
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import ads.cooling.MiscUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelBinder implements Function2 {
    public final MutableState $videoId$delegate;

    public LabelBinder(final MutableState $videoId$delegate, final int changed) {
        this.$videoId$delegate = $videoId$delegate;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).intValue();
        final Object target = o;
        // The composable receives this computed value rather than the Integer given to invoke.
        final int flags = MiscUtilsKt.interleaveBits(7);
        YoutubeUrlScreen.VideoUrlContent(this.$videoId$delegate, (Composer)target, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Writes a link into the output state according to the SocialItem held in the type state. A video
 * id or channel id is appended to a fixed https prefix, and any other type passes the entered link
 * through unchanged. Blank input for the selected type clears the output.
 */
package app.social;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class YouTubeLinkUpdater implements Function0 {
    public final MutableState $ytType$delegate;
    public final MutableState $videoId$delegate;
    public final MutableState $output$delegate;
    public final MutableState $ytUserChannelId$delegate;
    public final MutableState $ytLink$delegate;

    public YouTubeLinkUpdater(final MutableState $ytType$delegate, final MutableState $videoId$delegate, final MutableState $output$delegate, final MutableState $ytUserChannelId$delegate, final MutableState $ytLink$delegate) {
        this.$ytType$delegate = $ytType$delegate;
        this.$videoId$delegate = $videoId$delegate;
        this.$output$delegate = $output$delegate;
        this.$ytUserChannelId$delegate = $ytUserChannelId$delegate;
        this.$ytLink$delegate = $ytLink$delegate;
    }

    @Override
    public final Object invoke() {
        // The branches go by ordinal, so they depend on the declaration order of SocialItem. The
        // first constant takes the video branch and the second takes the channel branch, so
        // reordering the enum changes which text is used. A null type throws NullPointerException.
        switch (((SocialItem)this.$ytType$delegate.getValue()).ordinal()) {
            default: {
                if (!StringsKt.isBlank((CharSequence)this.$ytLink$delegate.getValue())) {
                    // Unlike the other branches, this one stores the link exactly as typed, with
                    // no prefix added.
                    this.$output$delegate.setValue((String)this.$ytLink$delegate.getValue());
                    break;
                }
                this.$output$delegate.setValue("");
                break;
            }
            case 1: {
                if (!StringsKt.isBlank((CharSequence)this.$ytUserChannelId$delegate.getValue())) {
                    final MutableState $output$delegate2 = this.$output$delegate;
                    final StringBuilder sb2 = new StringBuilder("https://youtube.com/channel/");
                    $output$delegate2.setValue(sb2.append(this.$ytUserChannelId$delegate.getValue()).toString());
                    break;
                }
                this.$output$delegate.setValue("");
                break;
            }
            case 0: {
                if (!StringsKt.isBlank((CharSequence)this.$videoId$delegate.getValue())) {
                    // The id is appended untrimmed and unencoded, so "abc 1" keeps its space.
                    this.$output$delegate.setValue("https://youtube.com/watch?v=" + this.$videoId$delegate.getValue());
                    break;
                }
                this.$output$delegate.setValue("");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Opens the URL held in a string state through LinkOpener, using the captured Context.
 */
package app.social;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.view.LinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUrlAction implements Function0 {
    public final Context $context;
    public final MutableState $url$delegate;

    public OpenUrlAction(final Context $context, final MutableState $url$delegate) {
        this.$context = $context;
        this.$url$delegate = $url$delegate;
    }

    @Override
    public final Object invoke() {
        // The URL is read at invoke time, so the one opened is whatever the state holds when
        // clicked, not when the action was built.
        final String s = (String)this.$url$delegate.getValue();
        LinkOpener.INSTANCE.open(this.$context, s);
        return Unit.INSTANCE;
    }
}

package app.compat;

import android.graphics.RectF;
import android.text.Layout;

import functions.Function2;

/**
 * Adapts a two-argument function to Layout's text inclusion strategy.
 */
public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {
    public final Function2 strategy;

    public TextInclusionAdapter(Function2 strategy) {
        this.strategy = strategy;
    }

    @Override
    public final boolean isSegmentInside(RectF rectF, RectF rectF2) {
        // The function must return a Boolean; any other result fails the cast.
        return ((Boolean) strategy.invoke(rectF, rectF2)).booleanValue();
    }
}

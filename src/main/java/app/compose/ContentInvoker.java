package app.compose;

import ads.cooling.MiscUtilsKt;

import alignment.Alignment;

import androidx.compose.ui.e_2;

import app.bridge.ScanHomeViewModel;

import functions.Function1;
import functions.Function2;

import lang.Unit;

import layout.ContentScale;

import runtime.Composer;

/**
 * Composable lambda that calls ScanHomeContent again with the captured arguments, using the
 * composer it receives.
 */
public final class ContentInvoker implements Function2 {
    public final int changed;
    public final e_2 modifier;
    public final Function1 onClick;
    public final int defaultFlags;
    public final Alignment theme;
    public final ScanHomeViewModel viewModel;
    public final ContentScale shape;
    public final String title;

    public ContentInvoker(ScanHomeViewModel scanHomeViewModel, String str, e_2 modifier, Function1 function1, Alignment alignment, ContentScale contentScale, int i, int i2) {
        viewModel = scanHomeViewModel;
        title = str;
        this.modifier = modifier;
        onClick = function1;
        theme = alignment;
        shape = contentScale;
        changed = i;
        defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed flags are ORed with 1 before being passed through interleaveBits, so the
        // call site forces the recompose bit.
        ScanHomeContentKt.ScanHomeContent(viewModel, title, modifier, onClick, theme, shape, (Composer) obj, MiscUtilsKt.interleaveBits(changed | 1), MiscUtilsKt.interleaveBits(defaultFlags));
        return Unit.INSTANCE;
    }
}

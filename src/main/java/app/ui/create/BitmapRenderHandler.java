/*
 * A Function2 content lambda that renders CreateResultScreenKt.ResultCard. It captures a
 * CodeCreatedEntity, an app.model ColorPalette, three Function0 callbacks and a Bitmap. On each
 * invoke it passes them out in that same order with the Composer and returns Unit.
 */
package app.ui.create;

import ads.cooling.MiscUtilsKt;
import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import app.model.ColorPalette;
import app.entity.CodeCreatedEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BitmapRenderHandler implements Function2 {
    public final /* synthetic */ CodeCreatedEntity $content;
    public final /* synthetic */ ColorPalette $customColor;
    public final /* synthetic */ Function0 $onCopy;
    public final /* synthetic */ Function0 $onEdit;
    public final /* synthetic */ Function0 $onShare;
    public final /* synthetic */ Bitmap $qrBitmap;

    /**
     * The flags parameter is accepted but not stored.
     */
    public BitmapRenderHandler(CodeCreatedEntity content, ColorPalette customColor, Function0 onCopy, Function0 onShare, Function0 onEdit, Bitmap qrBitmap, int flags) {
        this.$content = content;
        this.$customColor = customColor;
        this.$onCopy = onCopy;
        this.$onShare = onShare;
        this.$onEdit = onEdit;
        this.$qrBitmap = qrBitmap;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The changed argument is unboxed and discarded. ResultCard always receives
        // MiscUtilsKt.interleaveBits(1) as its flags.
        int changedFlags = MiscUtilsKt.interleaveBits(1);
        ColorPalette colorPalette = this.$customColor;
        Function0 onEdit = this.$onEdit;
        Bitmap bitmap = this.$qrBitmap;
        // The three callbacks must stay in the order copy, share, edit, matching ResultCard's
        // parameters. All three are Function0, so a swap would not be caught by the compiler.
        CreateResultScreenKt.ResultCard(this.$content, colorPalette, this.$onCopy, this.$onShare, onEdit, bitmap, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

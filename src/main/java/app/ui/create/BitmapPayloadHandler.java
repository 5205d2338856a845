/*
 * Holds every argument for CreateBeautifyScreenKt.showBackgroundPreview. When invoked as a
 * Function2 with a Composer and a changed value, it makes that call and returns Unit. The
 * constructor receives fourteen values and drops the final flags int. invoke passes the other
 * thirteen back out in the same order they were received, followed by the Composer and computed
 * flags.
 */
package app.ui.create;

import ads.cooling.MiscUtilsKt;
import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.color.ColorPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BitmapPayloadHandler implements Function2 {
    /**
     * bgBlur, pixelColor, eyeStyle and eyeColor are longs, while the frame values and errorMargin
     * are ints. These types must stay in step with showBackgroundPreview's parameters, because
     * invoke passes them straight through.
     */
    public final /* synthetic */ long $bgBlur;
    public final /* synthetic */ String $bgImagePath;
    /**
     * This is app.color.ColorPalette, a different type from the app.model.ColorPalette that
     * BitmapRenderHandler holds.
     */
    public final /* synthetic */ ColorPalette $customColor;
    public final /* synthetic */ int $errorMargin;
    public final /* synthetic */ MutableState $errorText;
    public final /* synthetic */ long $eyeColor;
    public final /* synthetic */ long $eyeStyle;
    public final /* synthetic */ Bitmap $finalBitmap;
    public final /* synthetic */ MutableState $finalImage$delegate;
    public final /* synthetic */ int $frameColor;
    public final /* synthetic */ int $frameShapeIndex;
    public final /* synthetic */ int $frameStyleIndex;
    public final /* synthetic */ long $pixelColor;

    public BitmapPayloadHandler(MutableState finalImage, MutableState errorText, String bgImagePath, long bgBlur, long pixelColor, ColorPalette customColor, long eyeStyle, long eyeColor, int frameShapeIndex, int frameStyleIndex, int frameColor, int errorMargin, Bitmap finalBitmap, int flags) {
        this.$finalImage$delegate = finalImage;
        this.$errorText = errorText;
        this.$bgImagePath = bgImagePath;
        this.$bgBlur = bgBlur;
        this.$pixelColor = pixelColor;
        this.$customColor = customColor;
        this.$eyeStyle = eyeStyle;
        this.$eyeColor = eyeColor;
        this.$frameShapeIndex = frameShapeIndex;
        this.$frameStyleIndex = frameStyleIndex;
        this.$frameColor = frameColor;
        this.$errorMargin = errorMargin;
        this.$finalBitmap = finalBitmap;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The flags come from the constant 55 through MiscUtilsKt.interleaveBits, not from the
        // incoming changed value, which is only unboxed.
        int changedFlags = MiscUtilsKt.interleaveBits(55);
        ColorPalette colorPalette = this.$customColor;
        int errorMargin = this.$errorMargin;
        Bitmap bitmap = this.$finalBitmap;
        // Neighbouring parameters share a type (longs, ints, MutableStates), so swapping two of
        // them here would still compile.
        CreateBeautifyScreenKt.showBackgroundPreview(this.$finalImage$delegate, this.$errorText, this.$bgImagePath, this.$bgBlur, this.$pixelColor, colorPalette, this.$eyeStyle, this.$eyeColor, this.$frameShapeIndex, this.$frameStyleIndex, this.$frameColor, errorMargin, bitmap, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

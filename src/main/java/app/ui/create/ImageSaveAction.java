/*
 * Function2 that takes a Composer and an Integer and calls CreateResultScreen again with the
 * captured viewer slot, the four save callbacks, that Composer and a flags value. It returns Unit
 * and holds no other state.
 */
package app.ui.create;

import androidx.compose.runtime.Composer;
import ads.cooling.MiscUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageSaveAction implements Function2 {
    public final int viewerSlot;
    public final Function0 save;
    public final Function0 saveImage;
    public final Function0 saveApk;
    public final Function0 saveShare;

    public ImageSaveAction(int viewerSlot,
                           Function0 save,
                           Function0 saveImage,
                           Function0 saveApk,
                           Function0 saveShare,
                           int flags) {
        this.viewerSlot = viewerSlot;
        this.save = save;
        this.saveImage = saveImage;
        this.saveApk = saveApk;
        this.saveShare = saveShare;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The Integer argument is only type-checked, failing on null or on a non-Integer. Its
        // value is not used; the flags come from interleaveBits(1) instead.
        int k = MiscUtilsKt.interleaveBits(1);
        // The callbacks keep their constructor order: save, saveImage, saveApk, saveShare.
        CreateResultScreenKt.CreateResultScreen(this.viewerSlot, this.save, this.saveImage, this.saveApk, this.saveShare, composer, k);
        return Unit.INSTANCE;
    }
}

/*
 * Records a picked content Uri in one Compose state, then decodes the image behind it into a
 * Bitmap and records that in a second state. The context field supplies the ContentResolver that
 * opens the Uri.
 */
package app.ui.create;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapLoader implements Function1 {
    public final MutableState uriState;
    public final Activity context;
    public final MutableState bitmapState;

    public BitmapLoader(MutableState uriState, MutableState bitmapState, Activity context) {
        this.uriState = uriState;
        this.context = context;
        this.bitmapState = bitmapState;
    }

    @Override
    public final Object invoke(Object value) {
        Context context = this.context;
        MutableState stateBitmap = this.bitmapState;
        Uri uri = (Uri) value;
        // A null argument skips both writes, so the earlier Uri and Bitmap stay as they were.
        if (uri != null) {
            // set uri state
            this.uriState.setValue(uri);
            try {
                // Any exception from opening or decoding is printed and swallowed. By then the Uri
                // state has already changed, so it can hold a Uri whose bitmap was never stored.
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                // BitmapFactory.decodeStream returns null for data it cannot decode, and that null
                // is then written to the bitmap state.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                stateBitmap.setValue(bitmap);
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}

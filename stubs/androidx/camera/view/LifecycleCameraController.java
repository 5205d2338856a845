// Stands in for CameraX's LifecycleCameraController (androidx.camera:camera-view), because Robolectric has no camera to open: while bound, it shows the analyzer the image in frameFile, one frame every 500 ms on the main looper.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.LifecycleOwner;
import com.google.mlkit.vision.common.InputImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A camera controller bound to a lifecycle; its frames are read from an image file. */
public final class LifecycleCameraController extends CameraController {
    /** The image the camera sees; set by a tester. No file, no frames. */
    public static volatile File frameFile;

    private static final long FRAME_INTERVAL_MS = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean bound;

    public LifecycleCameraController(Context context) {
    }

    /**
     * The owner is ignored in this stub, so frames keep coming until unbind whatever the
     * lifecycle's state. CameraX follows the owner's lifecycle instead.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        if (!bound) {
            bound = true;
            handler.postDelayed(this::nextFrame, FRAME_INTERVAL_MS);
        }
    }

    public void unbind() {
        bound = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void nextFrame() {
        if (!bound) {
            return;
        }
        File file = frameFile;
        if (file != null) {
            Bitmap bitmap = decode(file);
            if (bitmap != null) {
                deliver(InputImage.fromBitmap(bitmap, 0));
            }
        }
        handler.postDelayed(this::nextFrame, FRAME_INTERVAL_MS);
    }

    private static Bitmap decode(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}

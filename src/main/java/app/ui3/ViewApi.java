/*
 * Static wrappers over single platform calls for blend modes, typed content access, render nodes
 * and WebView.
 */
package app.ui3;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.BlendMode;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import java.io.FileNotFoundException;

public final class ViewApi {
    /**
     * The value is the position of CLEAR in the enum's declaration order.
     */
    public static int blendModeClearOrdinal() { return BlendMode.CLEAR.ordinal(); }

    /** Typed asset file descriptor for image/* content. */
    public static AssetFileDescriptor openImageAsset(ContentResolver cr, Uri uri, Bundle opts)
            throws FileNotFoundException {
        // The null cancellation signal means the open cannot be cancelled, and
        // FileNotFoundException reaches the caller.
        return cr.openTypedAssetFile(uri, "image/*", opts, null);
    }

    /** Resets the RenderNode's rotation around the Y axis. */
    public static void resetRotation(RenderNode n) {
        n.setRotationY(0f);
    }

    public static void clearRenderProcessClient(WebView wv) {
        // Passing null removes any render process client set on this WebView.
        wv.setWebViewRenderProcessClient(null);
    }
}

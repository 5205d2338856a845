package app.compat;

import android.content.pm.PackageManager;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class PackageLayoutCompat {
    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        // Zero flags request no optional package information.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * The two boolean parameters arrive in a different order from the BoringLayout constructor, so
     * z2 is passed after the ellipsis width.
     */
    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, float f, float f2, BoringLayout.Metrics metrics, boolean z, boolean z2, TextUtils.TruncateAt truncateAt, int i2) {
        return new BoringLayout(charSequence, textPaint, i, alignment, f, f2, metrics, z, truncateAt, i2, z2);
    }
}

package app.quirk;

import android.os.Build;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import java.util.Locale;

import quirks.DeviceQuirks;

/**
 * Finds where a JPEG image really ends, for devices whose capture buffers can be larger than the
 * image.
 */
public final class JpegEndFinder {
    public final LargeJpegImageQuirk largeJpegQuirk =
            DeviceQuirks.quirks.get(LargeJpegImageQuirk.class);

    public final int findEndOfImage(byte[] bArr) {
        LargeJpegImageQuirk largeJpegImageQuirk = this.largeJpegQuirk;
        // Without the quirk the whole buffer counts as image data.
        if (largeJpegImageQuirk == null) {
            return bArr.length;
        }
        boolean equalsIgnoreCase = "Samsung"
                .equalsIgnoreCase(Build.BRAND);
        Locale locale = Locale.US;
        // Trims only on listed Samsung models, when the quirk's own check passes, or for buffers
        // over ten million bytes.
        if ((equalsIgnoreCase
                        && LargeJpegImageQuirk
                                .a.contains(
                                        Build.MODEL.toUpperCase(locale)))
                || LargeJpegImageQuirk
                        .d()
                || bArr.length > 10000000) {
            // Starts at 2 to skip the two-byte start-of-image marker.
            int i = 2;
            // Walks the JPEG segments up to the start-of-scan marker, then searches for the end-of-image marker.
            while (i + 4 <= bArr.length && bArr[i] == -1) {
                // Segment length is big-endian and includes its own two bytes, so the next marker
                // is at i + length + 2.
                int segmentLength = ((bArr[i + 2] & 255) << 8)
                        | (bArr[i + 3] & 255);
                if (bArr[i + 1] == -38) {
                    for (int i3 = i + 2; i3 + 2 <= bArr.length; i3++) {
                        if (bArr[i3] == -1
                                && bArr[i3 + 1] == -39) {
                            // The end index includes both bytes of the end-of-image marker.
                            return i3 + 2;
                        }
                    }
                    // Without an end marker the whole buffer is kept.
                    return bArr.length;
                }
                i += segmentLength + 2;
            }
            return bArr.length;
        }
        return bArr.length;
    }
}

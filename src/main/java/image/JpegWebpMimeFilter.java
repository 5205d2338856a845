/*
 * Matches only the four listed image types, exactly and case-sensitively. Null is rejected, and
 * "image/png" or "IMAGE/JPEG" give false.
 */
package image;

public final class JpegWebpMimeFilter implements MimeFilter {
    @Override
    public final boolean isSupported(String str) {
        return str != null && (str.equals("image/jpeg") || str.equals("image/webp") || str.equals("image/heic") || str.equals("image/heif"));
    }
}

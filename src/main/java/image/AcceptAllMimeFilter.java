/*
 * Accepts every MIME type, including null.
 */
package image;

public final class AcceptAllMimeFilter implements MimeFilter {
    @Override
    public final boolean isSupported(String str) {
        return true;
    }
}

/*
 * Static wrappers that build a media-codec encryption pattern and set an editor's hint locales.
 */
package compat.api;

import android.media.MediaCodec;
import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

public final class InputCompat {

    public static MediaCodec.CryptoInfo.Pattern createEncryptionPattern(int encrypted, int cleared) {
        // Arguments are the encrypted then cleared block counts of the pattern.
        return new MediaCodec.CryptoInfo.Pattern(encrypted, cleared);
    }

    public static void setHintLocales(EditorInfo info, LocaleList locales) {
        info.hintLocales = locales;
    }
}

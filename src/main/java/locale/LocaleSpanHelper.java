/*
 * Thin static wrappers over LocaleList: one reads the entry at index 0, and the other builds a
 * LocaleSpan for the whole list.
 */
package locale;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.Locale;

public final class LocaleSpanHelper {
    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }

    public static LocaleSpan createLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }
}

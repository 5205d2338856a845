/*
 * Deletes the named shared-preferences file through the given context.
 */
package platform;

import android.content.Context;

public final class PrefsUtil {
    public static void deletePrefs(Context context, String defaultName) {
        context.deleteSharedPreferences(defaultName);
    }
}

/*
 * Looks up the ICU time zone with the ID UTC on each call.
 */
package platform;

public final class TimeZones {
    public static android.icu.util.TimeZone getUtc() {
        android.icu.util.TimeZone timeZone = android.icu.util.TimeZone.getTimeZone("UTC");
        return timeZone;
    }
}

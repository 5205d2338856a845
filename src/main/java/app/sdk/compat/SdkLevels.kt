package app.sdk.compat

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.ChecksSdkIntAtLeast
import java.util.Locale

/**
 * Build version checks that also take pre-release codenames into account.
 */
object SdkLevels {
    // Ensure SdkExtensions.getExtensionVersion() is accessed only on R+ devices.
    object SdkExtensionsHelper {
        /**
         * Calls SdkExtensions.getExtensionVersion() and discards the result.
         */
        @JvmStatic
        fun getExtensionVersion(extension: Int) {
            SdkExtensions.getExtensionVersion(extension)
        }
    }

    // Queries the SDK extension versions on R+ devices; the results are not used.
    init {
        // Each query is guarded by R because SdkExtensions is only present from R onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsHelper.getExtensionVersion(Build.VERSION_CODES.R)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsHelper.getExtensionVersion(Build.VERSION_CODES.S)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsHelper.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionsHelper.getExtensionVersion(1000000)
        }
    }

    const val BASE: Int = 0

    /**
     * Returns true if the device runs a pre-release build whose codename is the same as or
     * later than the passed in codename.
     *
     * For release builds (codename "REL") this check always returns false.
     *
     * @param codename release codename to check
     * @return true if the device's pre-release codename is at least the passed in codename.
     */
    @JvmStatic
    fun isCodenameAtLeast(codename: String): Boolean {
        // "REL" marks a release build, which never counts as a pre-release of any codename.
        val buildCodename: String = Build.VERSION.CODENAME
        if ("REL" == buildCodename) {
            return false
        }

        // Special case "baklava" milestones
        val myLevel: Int? = when (buildCodename.uppercase(Locale.ROOT)) {
            "BAKLAVA" -> 0
            else -> null
        }
        // Only "BAKLAVA" maps to a level, and both sides use the same mapping, so two "BAKLAVA"
        // codenames compare as 0 >= 0, which is true.
        val minLevel: Int? = when (codename.uppercase(Locale.ROOT)) {
            "BAKLAVA" -> 0
            else -> null
        }
        if (myLevel != null && minLevel != null) {
            return myLevel >= minLevel
        } else if (myLevel == null && minLevel == null) {
            // Codenames are compared alphabetically after upper-casing with Locale.ROOT, so the
            // device locale cannot change the result. For example, "TIRAMISU" against "S" gives a
            // positive result, so the check returns true.
            val compareResult: Int = buildCodename.uppercase(Locale.ROOT).compareTo(codename.uppercase(Locale.ROOT))
            return compareResult >= 0
        } else if (myLevel == null) { // mine is not a level, yet theirs is... i'm older
            return false
        }
        return true // mine is a level, theirs is not... i'm newer
    }

    /**
     * @return true if the device runs Android S or later, including an S pre-release on R.
     */
    @JvmStatic
    @ChecksSdkIntAtLeast(api = 31)
    fun isAndroidSOrLater(): Boolean {
        // An R device passes only when it runs a pre-release whose codename sorts at or after "S".
        // An R release build reports "REL" and fails.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.R && isCodenameAtLeast("S"))
    }
}

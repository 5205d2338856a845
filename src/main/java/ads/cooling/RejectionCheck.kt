/*
 * Decides whether ads are refused for this install and logs an analytics event naming the reason.
 * When the installer flag in AdPreferences is on, the installer from getInstallerName must be
 * com.android.vending; then the running package name must equal AdsApplication.limitAdPackageName.
 * The first failing check logs and returns true.
 */
package ads.cooling

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.ads.AdConfigKey
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.util.BundleUtil
import app.ads.AdPreferences
import util.StringUtil

fun checkAndLogRejection(context: Context, placementName: String): Boolean {
    // Check 1: Installer rejection
    val rejectByInstaller = AdPreferences.getInstance().getBoolean(AdConfigKey.REJECT_BY_INSTALLER.toString())
    val installerName = getInstallerName(context)
    // Reading the lateinit property fails early when it has not been set yet
    AdsApplication.limitAdPackageName
    val expectedInstaller = "com.android.vending"

    // With the flag off, any installer passes and only the package-name check can reject.
    if (rejectByInstaller && installerName != expectedInstaller) {
        AdsApplication.firebaseAnalytics.logEvent(
            AnalyticsEvents.REJECT_BY_INSTALLER,
            BundleUtil.createBundle("param1", installerName)
        )
        return true
    }

    // Check 2: Package name tampering
    val currentPackageName = context.packageName
    val expectedPackageName = AdsApplication.limitAdPackageName

    // Runs whatever the installer flag says, so a renamed package is rejected even when the
    // installer check is disabled.
    if (currentPackageName != expectedPackageName) {
        AdsApplication.firebaseAnalytics.logEvent(
            AnalyticsEvents.REJECT_BY_PACKAGE,
            BundleUtil.createBundle("param1", currentPackageName)
        )
        return true
    }

    return false
}

fun getInstallerName(ctx: Context): String {
    val packageManager = ctx.packageManager
    val packageName = ctx.packageName

    // On R and above getInstallSourceInfo is tried first; with no installer recorded it returns
    // "v" plus the SDK level, e.g. "v30".
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        try {
            val info = packageManager.getInstallSourceInfo(packageName)
            info.installingPackageName ?: "v${Build.VERSION.SDK_INT}"
        } catch (e: PackageManager.NameNotFoundException) {
            packageManager.getInstallerPackageName(packageName) ?: StringUtil.withPrefix(Build.VERSION.SDK_INT, "v")
        }
    } else {
        @Suppress("DEPRECATION")
        packageManager.getInstallerPackageName(packageName) ?: StringUtil.withPrefix(Build.VERSION.SDK_INT, "v")
    }
}

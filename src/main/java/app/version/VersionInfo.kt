/*
 * Returns the value from SdkVersionProvider.getVersion unchanged, with no logic of its own.
 */
package app.version

import app.view.SdkVersionProvider

object VersionInfo {

    fun getVersionCode(): Int {
        return SdkVersionProvider.getVersion()
    }
}

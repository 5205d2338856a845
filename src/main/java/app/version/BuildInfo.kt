/*
 * Returns the build number straight from BuildInfoProvider, with no logic of its own.
 */
package app.version

import app.view.BuildInfoProvider

object BuildInfo {

    fun getBuildNumber(): Int {
        return BuildInfoProvider.getBuildNumber()
    }
}

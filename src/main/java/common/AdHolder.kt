package common

import ads.appopen.AppOpenController

/**
 * The one app-open ad controller, kept for the whole process so a loaded ad waits for the next start.
 */
object AdHolder {
    val controller = AppOpenController()
}

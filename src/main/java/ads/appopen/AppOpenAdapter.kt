/*
 * Contract for an app open ad source: availability check, unit name, load and show.
 */
package ads.appopen

import android.app.Activity

interface AppOpenAdapter {
    fun isAdAvailable(): Boolean
    fun getAdUnitName(): String
    fun load(activity: Activity)
    fun show(activity: Activity, listener: FullScreenListener)
}

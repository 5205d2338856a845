/*
 * A stateless singleton whose four callbacks do nothing, so the screen never waits on or reacts to
 * any ad outcome.
 */
package app.callback

import ads.appopen.FullScreenListener
import ads.appopen.ShowState

/**
 * The listener of the interstitials shown when a scan screen opens: the screen goes on whatever
 * the ad does.
 */
object EntryAdListener : FullScreenListener {
    override fun onReady() {}
    override fun onShowing() {}
    override fun onShown() {}
    override fun onFailed(state: ShowState) {}
}

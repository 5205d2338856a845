/*
 * Callbacks for a countdown: each tick, its finish, and a nullable state.
 */
package app.ads.lifecycle

import ads.appopen.ShowState as AdStatus

interface TimerListener {
    fun onTimerStateChanged(state: AdStatus?)

    fun onTimerTick(seconds: Int)

    fun onTimerFinished()
}

package ads.appopen

/**
 * Receives the outcome of a show request; dismissal also arrives through onFailed.
 */
interface FullScreenListener {
    fun onReady()
    fun onShowing()  // find better name
    fun onShown()  // find better name
    fun onFailed(state: ShowState)
}

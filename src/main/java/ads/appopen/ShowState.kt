/*
 * Each value is one way a show request can end; FullScreenListener.onFailed receives one of them.
 */
package ads.appopen

/**
 * How a request to show a full-screen ad ended.
 */
enum class ShowState {
    REJECT,
    COOLING,
    LOAD_FAILED,
    SHOW_FAILED,
    SHOWED_AND_DISMISSED,
    TIMER_STOPPED_BY_MANUAL
}

/*
 * Shares one spelling of an analytics event name among its callers.
 */
package ads.cooling

object AdEvents {
    const val APP_EXIT_SHOWN = "app_exit_shown"
}

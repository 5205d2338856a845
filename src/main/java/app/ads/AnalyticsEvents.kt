package app.ads

/**
 * Names of the analytics events the app logs.
 */
object AnalyticsEvents {
    const val eventPayload = "event_payload"
}

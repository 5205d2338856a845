/*
 * Groups a session id, a timestamp and extra string key-value pairs.
 */
package app.events2

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String>
)

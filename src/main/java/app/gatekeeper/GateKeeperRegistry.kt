/*
 * Holds GateKeeper entries in thread-safe nested maps keyed by two strings.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    val groups = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()
}

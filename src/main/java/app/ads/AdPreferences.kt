/*
 * Wraps the shared FirebaseRemoteConfig instance as a lazily created singleton. Every getter reads
 * the currently activated value on each call, so results can change after an activation.
 */
package app.ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The ad settings, read from Remote Config: the defaults XML until a fetch activates other values.
 */
class AdPreferences private constructor(private val remoteConfig: FirebaseRemoteConfig) {
    /**
     * Keys built at run time (a placement and a floor), registered once the config is ready.
     */
    val registeredKeys: MutableSet<String> = LinkedHashSet()

    /**
     * Adding a key a second time keeps a single entry, and LinkedHashSet keeps the order of first
     * registration.
     */
    fun registerKey(key: String) {
        registeredKeys.add(key)
    }

    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    fun getLong(key: String): Long = remoteConfig.getLong(key)

    fun getDouble(key: String): Double = remoteConfig.getDouble(key)

    fun getString(key: String): String = remoteConfig.getString(key)

    companion object {
        private val preferences by lazy { AdPreferences(FirebaseRemoteConfig.getInstance()) }

        @JvmStatic
        fun getInstance(): AdPreferences = preferences
    }
}

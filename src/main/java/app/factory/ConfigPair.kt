/*
 * Holds a Config and a Settings together, read back through the two getters. The nested factory is
 * the default ConfigPairProvider and just calls the constructor.
 */
package app.factory

import app.model.Settings

class ConfigPair(
    private val config: Config,
    private val settings: Settings
) {

    class ConfigPairFactory : ConfigPairProvider {
        override fun create(config: Config, settings: Settings): ConfigPair {
            return ConfigPair(config, settings)
        }
    }

    fun getConfig(): Config = config
    fun getSettings(): Settings = settings
}

/*
 * Factory seam for building ConfigPair values. FACTORY is a shared default that adds nothing
 * beyond the constructor.
 */
package app.factory

import app.model.Settings

interface ConfigPairProvider {

    fun create(config: Config, settings: Settings): ConfigPair

    companion object {
        val FACTORY = ConfigPair.ConfigPairFactory()
    }
}

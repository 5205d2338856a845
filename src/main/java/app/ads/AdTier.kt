/*
 * Declaration order is the floor order, so ordinals run from highest to lowest and nextLower steps
 * down one floor at a time.
 */
package app.ads

/**
 * Price floors, highest first. A placement's unit id for a floor is the remote value of
 * "<placement>_<tier>".
 */
enum class AdTier {
    HIGHER,
    MEDIUM,
    LOWER;

    /**
     * MEDIUM gives LOWER; LOWER gives null, which ends the walk.
     */
    fun nextLower(): AdTier? = entries.getOrNull(ordinal + 1)

    companion object {
        /**
         * The floor a load starts at: the remote START_FULLSCREEN_FLOOR or START_BANNER_FLOOR (native
         * ads start as full-screen ones do); an unknown name starts at HIGHER.
         */
        @JvmStatic
        fun forFormat(format: AdFormat): AdTier? {
            val key = if (format == AdFormat.BANNER) AdConfigKey.START_BANNER_FLOOR else AdConfigKey.START_FULLSCREEN_FLOOR
            val name = AdPreferences.getInstance().getString(key.toString())
            // Never returns null in fact. A remote value of "medium" matches MEDIUM, and an empty
            // value gives HIGHER.
            return entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: HIGHER
        }
    }
}

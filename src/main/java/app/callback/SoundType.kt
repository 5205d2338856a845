package app.callback

/**
 * The sound a scan effect plays.
 */
enum class SoundType { SUCCESS }

/*
 * Three ad kinds; only BANNER gets a start-floor key of its own in AdTier.forFormat.
 */
package app.ads

/**
 * Kind of ad, for the per-format cooling queues and the start floor.
 */
enum class AdFormat {
    FULL_SCREEN,
    NATIVE,
    BANNER
}

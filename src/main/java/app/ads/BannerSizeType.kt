package app.ads

/**
 * Banner sizes that the remote value BANNER_AD_SIZE names.
 */
enum class BannerSizeType { BANNER, LARGE_BANNER, MEDIUM_RECTANGLE, SMART_BANNER }

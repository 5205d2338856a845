package ads.banner

/**
 * The banner slots a BannerAdView can fill; each picks its ad size.
 */
enum class BatchScanDialogs { TopSmall, TopBig, Bottom, CollapsibleTop, CollapsibleBottom, Announcement1 }

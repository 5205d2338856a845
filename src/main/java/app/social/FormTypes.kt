/*
 * Mode choices for the create forms and the Wi-Fi security types. For ShareLabel and
 * TwitterTarget, the order of entries is the tab order in ContentForm, and a clicked index maps
 * back through entries[index]. Reordering entries therefore reorders the tabs.
 */
package app.social

import com.evrovex.codescanner.R

/** The two ways a Facebook code is given: a user name or a full page link. */
enum class ShareLabel(val labelRes: Int) {
    USERNAME(R.string.form_username),
    LINK(R.string.form_link),
}

/** What a Twitter code opens: a profile, or a new tweet with a text. */
enum class TwitterTarget(val labelRes: Int) {
    PROFILE(R.string.form_profile),
    TWEET(R.string.form_tweet),
}

/** The three ways a YouTube code is given: a video id, a channel id, or a full link. */
enum class SocialItem(val label: Int) {
    VIDEO_ID(R.string.form_video),
    CHANNEL_ID(R.string.form_channel),
    LINK(R.string.form_link),
}

/** The security of a Wi-Fi network, named as the WIFI: code text names it; NONE has no password. */
enum class SecurityType {
    WPA,
    WEP,
    NONE,
}

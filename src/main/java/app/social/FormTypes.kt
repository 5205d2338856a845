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

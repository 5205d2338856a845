/*
 * Implements the banner view's update callback as a function object whose body leaves the view and
 * the held loaded flag untouched.
 */
package app.navigation

import ads.banner.BannerAdView
import androidx.compose.runtime.MutableState

/**
 * The manual banner view's update step. The view reports its load through its listener, so there
 * is nothing to update.
 */
class BatchResultHandler(private val isLoaded: MutableState<Boolean>, private val kind: Int) : (BannerAdView) -> Unit {
    override fun invoke(view: BannerAdView) {
    }
}

/*
 * A FrameLayout that keeps the last native ad it was given. setNativeAd only stores the ad and
 * replaces any earlier one; nothing is drawn here. hostContext starts as the construction context.
 */
package app.ads.view

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The exit dialog's native-ad template view; the template layout is inflated into it.
 */
class NativeAdView(context: Context) : FrameLayout(context) {
    var hostContext: Context = context

    var nativeAd: NativeAd? = null
        private set

    public override fun onFinishInflate() {
        super.onFinishInflate()
    }

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
    }
}

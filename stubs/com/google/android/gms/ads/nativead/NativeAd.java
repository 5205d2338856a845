// Stand-in for the Google Mobile Ads API class NativeAd, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * A loaded native ad, handed out by AdLoader. The stand-in's native ads carry no assets; they keep
 * their paid-event listener and can be destroyed.
 */
public abstract class NativeAd {

    /**
     * Stored but never called, so no paid event is ever reported, unlike the real SDK.
     */
    private OnPaidEventListener onPaidEventListener;

    public NativeAd() {
    }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Releases the ad; the stand-in drops its paid-event listener. */
    public void destroy() {
        onPaidEventListener = null;
    }

    /** Told when AdLoader has loaded a native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}

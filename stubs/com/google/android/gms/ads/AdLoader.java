// Stand-in for the Google Mobile Ads API class AdLoader, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads native ads, made with {@link Builder}. In this stand-in {@link #loadAd} completes on the
 * main looper: it hands a new NativeAd to the OnNativeAdLoadedListener and then calls the
 * AdListener's onAdLoaded, or, when a test has set {@link StubControl#nextLoadError}, calls the
 * AdListener's onAdFailedToLoad with that error instead.
 */
public class AdLoader {

    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        final LoadAdError error = StubControl.takeNextLoadError();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
                return;
            }
            if (nativeAdListener != null) {
                // Without a queued error, every load succeeds here with an empty NativeAd. The
                // Mobile Ads SDK fetches an ad and can fail.
                nativeAdListener.onNativeAdLoaded(new NativeAd() {
                });
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** Builds an {@link AdLoader} for one ad unit. */
    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are dropped in this stub. The Mobile Ads SDK loads for that
         * ad unit.
         */
        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /** The stand-in's native ads have no media or AdChoices icon, so the options change nothing. */
        @NonNull
        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

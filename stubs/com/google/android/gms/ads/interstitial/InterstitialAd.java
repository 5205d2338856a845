// Stand-in for the Google Mobile Ads API class InterstitialAd, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.StubControl;

/**
 * A full-screen interstitial ad.
 *
 * <p>In this stand-in {@link #load} completes on the main looper and hands a new InterstitialAd to
 * the callback's onAdLoaded, or, when a test has set {@link StubControl#nextLoadError}, calls
 * onAdFailedToLoad with that error instead. {@link #show} starts no activity: on the main looper it
 * calls the FullScreenContentCallback's onAdShowedFullScreenContent, onAdImpression and
 * onAdDismissedFullScreenContent, in that order.
 */
public abstract class InterstitialAd {

    private FullScreenContentCallback fullScreenContentCallback;
    /**
     * Stored but never called by the stub, so no paid event is reported; the real SDK reports what
     * the ad earned through it.
     */
    private OnPaidEventListener onPaidEventListener;
    /**
     * Stored but never read; in the real SDK it decides whether the ad shows in immersive mode.
     */
    private boolean immersiveMode;

    public InterstitialAd() {
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
            @NonNull final InterstitialAdLoadCallback loadCallback) {
        final LoadAdError error = StubControl.takeNextLoadError();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(new InterstitialAd() {
                });
            }
        });
    }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void setImmersiveMode(boolean immersiveModeEnabled) {
        this.immersiveMode = immersiveModeEnabled;
    }

    /**
     * The stub dismisses the ad right after showing it and never calls onAdClicked; a real ad
     * stays on screen until the user closes it.
     */
    public void show(@NonNull Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Read at each step, so a callback set or replaced during the show is the one told.
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdImpression();
            }
            callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}

// Stand-in for the Google Mobile Ads API class AppOpenAd, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.StubControl;

/**
 * A full-screen ad shown when the app is opened or comes back to the foreground.
 *
 * <p>In this stand-in {@link #load} completes on the main looper and hands a new AppOpenAd to the
 * callback's onAdLoaded, or, when a test has set {@link StubControl#nextLoadError}, calls
 * onAdFailedToLoad with that error instead. {@link #show} starts no activity: on the main looper it
 * calls the FullScreenContentCallback's onAdShowedFullScreenContent, onAdImpression and
 * onAdDismissedFullScreenContent, in that order.
 */
public abstract class AppOpenAd {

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

    public AppOpenAd() {
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
            @NonNull final AppOpenAdLoadCallback loadCallback) {
        final LoadAdError error = StubControl.takeNextLoadError();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(new AppOpenAd() {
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

    /** Receives the result of AppOpenAd.load: onAdLoaded(AppOpenAd) or onAdFailedToLoad(LoadAdError). */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}

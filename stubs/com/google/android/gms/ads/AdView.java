// Stand-in for the Google Mobile Ads API class AdView, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A banner ad view. In this stand-in {@link #loadAd} completes on the main looper: it shows a plain
 * labelled box (a TextView reading "Ad" on a light grey background) and calls the AdListener's
 * onAdLoaded, or, when a test has set {@link StubControl#nextLoadError}, calls onAdFailedToLoad
 * with that error instead. A destroyed view ignores loads.
 */
public final class AdView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private AdSize adSize;
    private String adUnitId;
    private boolean destroyed;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public void setAdSize(@NonNull AdSize adSize) {
        // A second size just replaces the first here. The Mobile Ads SDK throws
        // IllegalStateException when it is set twice.
        this.adSize = adSize;
    }

    /** Null until set. */
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        // A second id replaces the first here too, where the Mobile Ads SDK throws
        // IllegalStateException.
        this.adUnitId = adUnitId;
    }

    @Nullable
    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        // Loads need no size or unit id here. The Mobile Ads SDK throws IllegalStateException if
        // either is unset.
        if (destroyed) {
            return;
        }
        final LoadAdError error = StubControl.takeNextLoadError();
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            // The listener is read when the load completes, so one set after loadAd still hears it.
            AdListener listener = adListener;
            if (error != null) {
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
                return;
            }
            showBox();
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    private void showBox() {
        removeAllViews();
        TextView box = new TextView(getContext());
        box.setText("Ad");
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.LTGRAY);
        int width = adSize != null ? adSize.getWidthInPixels(getContext()) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = adSize != null ? adSize.getHeightInPixels(getContext()) : ViewGroup.LayoutParams.MATCH_PARENT;
        addView(box, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
    }

    /** Nothing to pause in the stand-in: it has no refresh or media of its own. */
    public void pause() {
    }

    /** Nothing to resume in the stand-in. */
    public void resume() {
    }

    /** Removes the ad box; pending and later loads report nothing. */
    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}

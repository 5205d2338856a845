// Part of the stand-in for the Google Mobile Ads API (play-services-ads-api is not served by any registry we reach); the real SDK has no class of this name: it is the stand-in's one test switch.
package com.google.android.gms.ads;

/**
 * Test control for the Google Mobile Ads stand-in.
 *
 * <p>Every load in the stand-in succeeds unless a test asks otherwise. To make the next load fail,
 * a test sets {@link #nextLoadError}:
 *
 * <pre>
 *   StubControl.nextLoadError = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
 * </pre>
 *
 * The next load call of any kind ({@code AdView.loadAd}, {@code AdLoader.loadAd},
 * {@code InterstitialAd.load}, {@code AppOpenAd.load}) takes the error, resets the field to null,
 * and reports the error through {@code onAdFailedToLoad} on the main looper instead of handing
 * back an ad. Loads after that succeed again.
 */
public final class StubControl {

    /** When non-null, the next load fails with this error; the load resets it to null. */
    public static volatile LoadAdError nextLoadError;

    private StubControl() {
    }

    /**
     * Used by the stand-in's load calls: returns the pending error, or null, and clears it, so
     * only one load fails per error set.
     */
    public static synchronized LoadAdError takeNextLoadError() {
        LoadAdError error = nextLoadError;
        nextLoadError = null;
        return error;
    }
}

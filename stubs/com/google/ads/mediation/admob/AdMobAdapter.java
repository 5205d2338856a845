// Stand-in for the Google Mobile Ads SDK class AdMobAdapter (com.google.ads.mediation.admob), because that artifact (play-services-ads) is not served by any registry we reach.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

/**
 * The AdMob network's adapter; an AdRequest takes network extras (a collapsible banner's position)
 * keyed by this class.
 */
public final class AdMobAdapter implements MediationExtrasReceiver {
}

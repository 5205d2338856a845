// Stand-in for the Google Mobile Ads API interface MediationExtrasReceiver, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads.mediation;

/**
 * Marks a mediation adapter class that can receive network extras; AdRequest.Builder's
 * addNetworkExtrasBundle takes such a class.
 */
public interface MediationExtrasReceiver {
}

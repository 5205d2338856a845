// Stand-in for the Google Mobile Ads API interface AdapterStatus, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

/** How far one mediation adapter got in starting up. */
public interface AdapterStatus {

    @NonNull
    State getInitializationState();

    /** How long the adapter took to start, in milliseconds. */
    int getLatency();

    @NonNull
    String getDescription();

    /** Whether an adapter is ready to serve ads. */
    enum State {
        NOT_READY,
        READY
    }
}

// Stand-in for the Google Mobile Ads API class MobileAds, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

/**
 * Start-up and settings of the ads SDK. In this stand-in there are no mediation adapters, so
 * {@link #initialize} reports, on the main looper, an InitializationStatus whose adapter map is
 * empty.
 */
public class MobileAds {

    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(@NonNull Context context, @Nullable final OnInitializationCompleteListener listener) {
        // A null listener makes the stub return at once with nothing done, unlike the real SDK,
        // which still starts up.
        if (listener == null) {
            return;
        }
        final InitializationStatus status = new InitializationStatus() {
            @NonNull
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    public static void setRequestConfiguration(@NonNull RequestConfiguration requestConfiguration) {
        MobileAds.requestConfiguration = requestConfiguration;
    }

    /** Read by AdRequest.isTestDevice. */
    static RequestConfiguration currentRequestConfiguration() {
        return requestConfiguration;
    }
}

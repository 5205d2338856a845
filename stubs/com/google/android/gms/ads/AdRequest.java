// Stand-in for the Google Mobile Ads API class AdRequest, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** One ad request, made with {@link Builder}. */
public class AdRequest {

    /** The load succeeded on the server side but no ad was available to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras;

    protected AdRequest(@NonNull Builder builder) {
        this.networkExtras = Collections.unmodifiableMap(new HashMap<>(builder.networkExtras));
    }

    /**
     * Whether this device is one of the test devices named through
     * {@code MobileAds.setRequestConfiguration(...setTestDeviceIds(ids)...)}. In this stand-in a
     * device's id is the upper-case hexadecimal MD5 of its {@code Settings.Secure.ANDROID_ID}; a
     * device without an ANDROID_ID is not a test device.
     */
    public boolean isTestDevice(@NonNull Context context) {
        List<String> testDeviceIds = MobileAds.currentRequestConfiguration().testDeviceIds();
        if (testDeviceIds.isEmpty()) {
            return false;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return false;
        }
        return testDeviceIds.contains(md5Hex(androidId));
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.US, "%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {
        private final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras = new HashMap<>();

        public Builder() {
        }

        /** Attaches extras meant for one mediation adapter class; the request keeps them. */
        @NonNull
        public Builder addNetworkExtrasBundle(@NonNull Class<? extends MediationExtrasReceiver> adapterClass, @NonNull Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

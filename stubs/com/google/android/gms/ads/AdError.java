// Stand-in for the Google Mobile Ads API class AdError, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** An error with a code, a message and the domain the code belongs to. */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public String getDomain() {
        return domain;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}

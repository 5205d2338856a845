// Stand-in for the Google Mobile Ads API class AdValue, because that artifact (play-services-ads-api) is not served by any registry we reach.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** The money an ad earned: an amount in millionths of a currency unit, the currency and how precise the amount is. */
public final class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    /**
     * Stand-in only: the real SDK makes AdValue objects itself. The stand-in never reports a paid
     * event on its own, so tests build the values they pass to an OnPaidEventListener here.
     */
    public AdValue(int precisionType, @NonNull String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    @NonNull
    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}

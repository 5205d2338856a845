// Stand-in for the TikTok Business SDK's content-event constants (the SDK is not served).
package com.tiktok.appevents.contents;

public final class TTContentsEventConstants {
    private TTContentsEventConstants() {
    }

    public enum Currency {
        AUD, BRL, CAD, CHF, CNY, EUR, GBP, HKD, IDR, INR, JPY, KRW, MXN, RUB, SGD, THB, TRY, TWD, USD, VND
    }
}

// Stand-in for the InMobi SDK class InMobiSdk (com.inmobi.monetization:inmobi-ads-kotlin), because no registry we reach serves it.
package com.inmobi.sdk;

import org.json.JSONObject;

/** The InMobi SDK's settings; in the stand-in the SDK is never initialised, so consent is only kept. */
public final class InMobiSdk {

    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

    private static JSONObject gdprConsent;

    private InMobiSdk() {
    }

    /**
     * Fixed at false here; the real SDK returns true once it has been initialised.
     */
    public static boolean isSDKInitialized() {
        return false;
    }

    public static void updateGDPRConsent(JSONObject consent) {
        gdprConsent = consent;
    }
}

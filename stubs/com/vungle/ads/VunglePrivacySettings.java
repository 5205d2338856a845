// Stand-in for the Vungle (Liftoff Monetize) SDK class VunglePrivacySettings (com.vungle:vungle-ads), because no registry we reach serves it.
package com.vungle.ads;

/** The privacy flags passed to the Vungle SDK. Status strings: "opted_in", "opted_out" or "unknown". */
public final class VunglePrivacySettings {

    private static String gdprStatus = "unknown";
    private static String gdprMessageVersion = "";
    private static String ccpaStatus = "unknown";
    private static Boolean coppaStatus;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprStatus = optIn ? "opted_in" : "opted_out";
        gdprMessageVersion = consentMessageVersion;
    }

    public static String getGDPRStatus() {
        return gdprStatus;
    }

    public static void setCCPAStatus(boolean optIn) {
        ccpaStatus = optIn ? "opted_in" : "opted_out";
    }

    public static String getCCPAStatus() {
        return ccpaStatus;
    }

    public static void setCOPPAStatus(boolean isUserCoppa) {
        coppaStatus = isUserCoppa;
    }

    public static Boolean getCOPPAStatus() {
        return coppaStatus;
    }
}

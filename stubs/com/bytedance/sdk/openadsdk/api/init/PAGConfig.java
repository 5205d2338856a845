// Stand-in for the Pangle SDK class PAGConfig (com.pangle.global:ads-sdk), because no registry we reach serves it.
package com.bytedance.sdk.openadsdk.api.init;

/** The Pangle SDK's privacy settings; the stand-in keeps them. -1 means not set. */
public final class PAGConfig {

    private static int gdprConsent = -1;
    private static int doNotSell = -1;
    private static int childDirected = -1;

    private PAGConfig() {
    }

    public static void debugLog(boolean debugLog) {
    }

    public static int getGDPRConsent() {
        return gdprConsent;
    }

    public static void setGDPRConsent(int consent) {
        gdprConsent = consent;
    }

    public static int getDoNotSell() {
        return doNotSell;
    }

    public static void setDoNotSell(int value) {
        doNotSell = value;
    }

    public static int getChildDirected() {
        return childDirected;
    }

    public static void setChildDirected(int value) {
        childDirected = value;
    }
}

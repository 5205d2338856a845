// Stand-in for the Mintegral SDK class MBridgeSDK (com.mbridge.msdk.oversea), because no registry we reach serves it.
package com.mbridge.msdk;

import android.content.Context;

/** The Mintegral SDK's privacy settings; the stand-in keeps them. */
public final class MBridgeSDK {

    private int consentStatus;
    private boolean doNotTrack;
    private boolean coppa;

    public MBridgeSDK() {
    }

    public int getConsentStatus(Context context) {
        return consentStatus;
    }

    public void setConsentStatus(Context context, int status) {
        this.consentStatus = status;
    }

    public void setDoNotTrackStatus(boolean status) {
        this.doNotTrack = status;
    }

    public void setCoppaStatus(Context context, boolean status) {
        this.coppa = status;
    }
}

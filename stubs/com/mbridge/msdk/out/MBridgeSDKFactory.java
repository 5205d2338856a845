// Stand-in for the Mintegral SDK class MBridgeSDKFactory (com.mbridge.msdk.oversea), because no registry we reach serves it.
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

/** Hands out the one Mintegral SDK object. */
public final class MBridgeSDKFactory {

    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}

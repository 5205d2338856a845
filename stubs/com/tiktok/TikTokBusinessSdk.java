// Stand-in for the TikTok Business SDK entry point (com.tiktok:tiktok-business-android-sdk is not served).
package com.tiktok;

import com.tiktok.appevents.base.TTBaseEvent;

/**
 * Takes the app's events; this stand-in sends nothing anywhere.
 */
public final class TikTokBusinessSdk {
    private TikTokBusinessSdk() {
    }

    public static void trackTTEvent(TTBaseEvent event) {
    }
}

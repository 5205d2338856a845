// Stand-in for the TikTok Business SDK entry point (com.tiktok:tiktok-business-android-sdk is not served).
package com.tiktok;

import android.content.Context;

import com.tiktok.appevents.base.TTBaseEvent;

/**
 * Takes the app's events; this stand-in sends nothing anywhere.
 */
public final class TikTokBusinessSdk {
    private TikTokBusinessSdk() {
    }

    public static void trackTTEvent(TTBaseEvent event) {
    }

    /**
     * The empty body skips the real SDK's start-up with this config.
     */
    public static void initializeSdk(TTConfig config) {
    }

    /**
     * The app's ids for the SDK.
     */
    public static class TTConfig {
        private final Context context;
        private String appId;
        private String ttAppId;

        public TTConfig(Context context) {
            this.context = context;
        }

        public TTConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }
    }
}

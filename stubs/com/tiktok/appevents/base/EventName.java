// Stand-in for the TikTok Business SDK's event names (the SDK is not served).
package com.tiktok.appevents.base;

public enum EventName {
    IN_APP_AD_CLICK
}

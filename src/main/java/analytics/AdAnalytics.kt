/*
 * Turns ad lifecycle calls into Firebase Analytics events, plus Facebook and TikTok events for a
 * first click. AdAnalytics is the entry point, and each top-level internal helper builds a Bundle
 * with positional keys param1 to param4 and logs one event. Composite values join the placement,
 * floor tier and tag with underscores, so reports can group rows by prefix. Several of these
 * values are cut to 100 characters.
 */
package analytics

import android.os.Bundle
import app.ads.AdTier
import app.ads.AnalyticsEvents
import app.ads.AdsApplication.Companion.fbAppEventsLogger
import app.ads.AdsApplication.Companion.firebaseAnalytics
import app.util.BundleUtil
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.EventName
import com.tiktok.appevents.base.TTBaseEvent
import kotlin.math.min

/**
 * The ad events of each placement, as the controllers report them. Each member logs through the
 * placement events below: a load request, a fill, an error, a slow load, a floor change or retry,
 * a show and its outcome, and a click.
 */
object AdAnalytics {
    /**
     * Status values 1 to 3 that logPlacementStatus writes to param2 for show outcomes.
     */
    private const val STATUS_SHOWN = 1
    private const val STATUS_DISMISSED = 2
    private const val STATUS_SHOW_FAILED = 3

    fun logLoadRequest(key: String) = logPlacementRequest(key)

    fun logLoaded(key: String) = logPlacementFill(key)

    /**
     * A failed load logs two events: PLACEMENT_ERROR first, then PLACEMENT_STATUS with the error
     * code as its status.
     */
    fun logLoadFailed(code: Int, key: String, message: String) {
        logPlacementError(key)
        logPlacementStatus(code, key)
    }

    fun logSlowLoad(seconds: Int, key: String) = logPlacementTimeout(key)

    fun logSlowLoadFailed(code: Int, seconds: Int, key: String) = logPlacementTimeout(key)

    /**
     * message is passed on as the floors text, so a long message is cut off by param4's
     * 100-character cap.
     */
    fun logFloorLoadFailed(adKey: String, initialTier: AdTier, currentTier: AdTier, code: Int, message: String) =
        logPlacementFloors(adKey, initialTier, currentTier, message)

    /**
     * The retry tier's ordinal serves as the retry count. HIGHER gives 0, which makes
     * logRetryFloors reduce message to its host part; MEDIUM gives 1 and keeps message whole.
     */
    fun logFloorRetry(adKey: String, initialTier: AdTier, retryTier: AdTier, message: String) =
        logRetryFloors(adKey, initialTier, retryTier, retryTier.ordinal, message)

    fun logFloorLoaded(adKey: String, initialTier: AdTier, currentTier: AdTier) = logFloorChange(adKey, initialTier, currentTier)

    fun logShowRequest(placement: String) = logPlacementShow(placement)

    fun logShown(placement: String) = logPlacementStatus(STATUS_SHOWN, placement)

    fun logDismissed(placement: String) = logPlacementStatus(STATUS_DISMISSED, placement)

    fun logShowFailed(placement: String) = logPlacementStatus(STATUS_SHOW_FAILED, placement)

    /**
     * clickCount becomes logAdClick's floor. A count of 1 is also reported to Facebook and TikTok,
     * and counts over 30 share the OVER_LIMIT event.
     */
    fun logClick(clickCount: Int, placement: String) = logAdClick(clickCount, placement)
}

// Extracts the dynamic part of a tag
fun extractHost(fullTag: String): String {
    // Order matters: "@" wins over "ssl=", which wins over "/". "user@host" gives "host", "a/b/c"
    // gives "b/c", and "host:443" gives "host". If "ssl=" appears without the ": " before it,
    // substringAfter returns the whole tag.
    return if (fullTag.contains("@")) {
        fullTag.substringAfter("@")
    } else if (fullTag.contains("ssl=")) {
        fullTag.substringAfter(": ssl=")
    } else if (fullTag.contains("/")) {
        fullTag.substringAfter("/")
    } else {
        // Fallback for other formats
        fullTag.substringBefore(":")
    }
}

/**
 * Each of these six helpers logs one event whose only parameter, param1, is the placement name.
 */
internal fun logPlacementLoad(placementName: String) {
    firebaseAnalytics.logEvent(AnalyticsEvents.PLACEMENT_LOAD, BundleUtil.createBundle("param1", placementName))
}
internal fun logPlacementShow(placementName: String) {
    firebaseAnalytics.logEvent(AnalyticsEvents.PLACEMENT_SHOW, BundleUtil.createBundle("param1", placementName))
}
internal fun logPlacementRequest(placementName: String) {
    firebaseAnalytics.logEvent(AnalyticsEvents.PLACEMENT_REQUEST, BundleUtil.createBundle("param1", placementName))
}
internal fun logPlacementFill(placementName: String) {
    firebaseAnalytics.logEvent(AnalyticsEvents.PLACEMENT_FILL, BundleUtil.createBundle("param1", placementName))
}
internal fun logPlacementError(placementName: String) {
    firebaseAnalytics.logEvent(AnalyticsEvents.PLACEMENT_ERROR, BundleUtil.createBundle("param1", placementName))
}
internal fun logPlacementTimeout(placementName: String) {
    firebaseAnalytics.logEvent(AnalyticsEvents.PLACEMENT_TIMEOUT, BundleUtil.createBundle("param1", placementName))
}

internal fun logPlacementIndexed(floor: Int, placementName: String, tag: String) {
    // Only floor 0 reduces the tag to its host part. Placement "home", floor 2 and tag "x" give
    // "home_2_x" and "2_x".
    val tag = if (floor == 0) extractHost(tag) else tag
    val indexedPlacement = "${placementName}_${floor}_${tag}"
    val indexedTag = "${floor}_${tag}"

    val bundle =
        BundleUtil.createBundle("param1", placementName).apply {
            // Values are capped at 100 characters, the Firebase Analytics limit for a parameter
            // value.
            putString("param2", indexedPlacement.substring(0, min(indexedPlacement.length, 100)))
            putString("param3", indexedTag.substring(0, min(indexedTag.length, 100)))
        }
    firebaseAnalytics.logEvent(AnalyticsEvents.PLACEMENT_INDEXED, bundle)
}
internal fun logPlacementFloors(placementName: String, topFloor: AdTier, floor: AdTier?, floors: String?) {
    // A null floor or floors is rendered as the text "null".
    val indexedPlacement = "${placementName}_${topFloor}"
    val indexedTag = "${indexedPlacement}_${floor}"
    val indexedFloors = "${indexedTag}_${floors}"

    // param1 to param3 are not cut. Placement "home", tiers HIGHER and LOWER and floors "x" give
    // param4 "home_HIGHER_LOWER_x".
    val bundle = Bundle().apply {
        putString("param1", placementName)
        putString("param2", indexedPlacement)
        putString("param3", indexedTag)
        // Only param4 is cut to 100 characters.
        putString("param4", indexedFloors.substring(0, min(indexedFloors.length, 100)))
    }

    firebaseAnalytics.logEvent(AnalyticsEvents.PLACEMENT_FLOORS, bundle)
}

/**
 * Records a retry with floor in param1 and the count twice: as an int in param2 and inside
 * "pass_count" text in param3. Pass 2 with count 3 gives "2_3".
 */
internal fun logRetryCount(pass: Int, retryCount: Int, floor: String?) {
    val indexedFloor = "${pass}_${retryCount}"
    val finalBundle = Bundle().apply {
        putString("param1", floor)
        putInt("param2", retryCount)
        putString("param3", indexedFloor)
    }
    firebaseAnalytics.logEvent(AnalyticsEvents.RETRY_COUNT, finalBundle)
}

/**
 * Builds three keys, each extending the one before. Placement "p", tiers HIGHER and MEDIUM, count
 * 1 and floor "f" give "p_HIGHER", "p_HIGHER_MEDIUM" and "p_HIGHER_MEDIUM_1_f".
 */
internal fun logRetryFloors(placementName: String, topFloor: AdTier, retryFloor: AdTier, retryCount: Int, floor: String) {
    // A retryCount of 0 reduces the floor to its host part, mirroring floor 0 in
    // logPlacementIndexed.
    val tag = if (retryCount == 0) extractHost(floor) else floor

    val indexedPlacement = "${placementName}_${topFloor}"
    val indexedFloors = "${indexedPlacement}_${retryFloor}"
    val indexedTag = "${indexedFloors}_${retryCount}_$tag"
    val finalBundle = BundleUtil.createBundle("param1", placementName).apply {
        putString("param2", indexedPlacement.substring(0, min(indexedPlacement.length, 100)))
        putString("param3", indexedFloors.substring(0, min(indexedFloors.length, 100)))
        putString("param4", indexedTag.substring(0, min(indexedTag.length, 100)))
    }

    firebaseAnalytics.logEvent(AnalyticsEvents.RETRY_FLOORS, finalBundle)
}

/**
 * A null floor is stored as a null string under param1; the status goes in as an int.
 */
internal fun logPlacementStatus(status: Int, floor: String?) {
    val finalBundle = Bundle().apply {
        putString("param1", floor)
        putInt("param2", status)
    }
    firebaseAnalytics.logEvent(AnalyticsEvents.PLACEMENT_STATUS, finalBundle)
}

/**
 * Logs a load that succeeded at some floor. Placement "p" starting at HIGHER and filled at LOWER
 * gives param3 "p_HIGHER_LOWER". No value here is cut.
 */
internal fun logFloorChange(placementName: String, topFloor: AdTier, currentFloor: AdTier) {
    val finalBundle = Bundle().apply {
        putString("param1", placementName)
        putString("param2", "${placementName}_${topFloor}")
        putString("param3", "${placementName}_${topFloor}_${currentFloor}")
    }

    firebaseAnalytics.logEvent(AnalyticsEvents.FLOOR_CHANGE, finalBundle)
}

/**
 * AD_CLICK is always logged first, then a second event with the same bundle. Floor 5 gives the
 * name PLACEMENT_PREFIX followed by "5". For a floor over 30, param2 is added to the bundle only
 * after AD_CLICK has been logged.
 */
internal fun logAdClick(floor: Int, placementName: String) {
    val finalBundle = Bundle().apply {
        putString("param1", placementName)
    }
    firebaseAnalytics.logEvent(AnalyticsEvents.AD_CLICK, finalBundle)
    // Floors up to 30, including 0 and negatives, get an event name of their own. Higher floors
    // share OVER_LIMIT and carry the floor in param2.
    if (floor <= 30) {
        firebaseAnalytics.logEvent(AnalyticsEvents.PLACEMENT_PREFIX + floor, finalBundle)
    } else {
        finalBundle.putInt("param2", floor)
        firebaseAnalytics.logEvent(AnalyticsEvents.OVER_LIMIT, finalBundle)
    }

    // The first click is also reported to Facebook and TikTok
    if (floor == 1) {
        // Facebook gets the placement under ad_type, and TikTok gets it under content_type with
        // its standard in-app ad click event name.
        fbAppEventsLogger.logEvent("AdClick", BundleUtil.createBundle("ad_type", placementName))
        TikTokBusinessSdk.trackTTEvent(
            TTBaseEvent.newBuilder(EventName.IN_APP_AD_CLICK.toString())
                .addProperty("content_type", placementName)
                .build()
        )
    }
}

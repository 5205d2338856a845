/*
 * One process-wide consent object, null until ConsentManager.applyConsent fills it.
 */
package inmobi

import org.json.JSONObject

/**
 * The GDPR consent object for InMobi, kept for when its SDK starts.
 */
object InMobiConsentHolder {
    var consent: JSONObject? = null
}

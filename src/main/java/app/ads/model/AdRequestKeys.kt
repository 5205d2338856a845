/*
 * Builds the remote key from the enum name and the tier, such as "ADMOB_APP_OPEN_HIGHER". An empty
 * or blank remote value falls back to the bundled resource string.
 */
package app.ads.model

import app.ads.AdFormat
import app.ads.AdPlacement
import app.ads.AdPreferences
import app.ads.AdTier
import app.ads.AdsApplication

object AdRequestKeys {
    /**
     * The placement's ad unit at the native start floor ("<placement>_<tier>" in the remote
     * config), else its bundled unit.
     */
    fun adUnitIdFor(placement: AdPlacement): String =
        AdPreferences.getInstance().getString("${placement}_${AdTier.forFormat(AdFormat.NATIVE)}")
            .ifBlank { AdsApplication.application.getString(placement.placementId) }
}

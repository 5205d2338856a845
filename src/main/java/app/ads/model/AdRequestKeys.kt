package app.ads.model

import app.ads.AdPlacement
import app.ads.AdPreferences
import app.ads.AdsApplication

object AdRequestKeys {
    /**
     * The placement's ad unit from the remote config, else its bundled unit.
     */
    fun adUnitIdFor(placement: AdPlacement): String =
        AdPreferences.getInstance().getString(placement.toString())
            .ifBlank { AdsApplication.application.getString(placement.placementId) }
}

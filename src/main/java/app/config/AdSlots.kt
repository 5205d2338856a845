package app.config

import ads.appopen.InterstitialController
import adsetup.AdWorkerRegistry
import app.ads.AdPlacement
import app.ads.lifecycle.CompositePlacementWorker
import app.ads.lifecycle.PlacementWorkerCache

/**
 * Interstitial slots of screens outside the main navigation.
 */
object AdSlots {
    /** Shown when "get started" ends the onboarding guide; the registry workers are its fallbacks. */
    val guide: CompositePlacementWorker = PlacementWorkerCache.getOrCreateWorker(
        AdPlacement.ADMOB_INTERSTITIAL_GUIDE_SCREEN.toString(),
        listOf(InterstitialController(AdPlacement.ADMOB_INTERSTITIAL_GUIDE_SCREEN)).plus(AdWorkerRegistry.workers)
    )
}

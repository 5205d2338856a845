/*
 * One shared mutable list that starts empty and keeps workers in the order callers add them.
 */
package adsetup

import ads.appopen.InterstitialController

/**
 * Interstitial workers beside the per-screen ones of AdEventKeys; each also serves as a fallback
 * for every screen.
 */
object AdWorkerRegistry {
    val workers = ArrayList<InterstitialController>()
}

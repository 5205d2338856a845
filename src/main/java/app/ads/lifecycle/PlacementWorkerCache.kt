package app.ads.lifecycle

import ads.appopen.AppOpenAdapter
import ads.appopen.InterstitialController
import java.util.ArrayList

object PlacementWorkerCache {

    /**
     * Keyed by id. An entry is built once, and later roster arguments for that id are ignored.
     */
    private val cache = mutableMapOf<String, CompositePlacementWorker>()

    /**
     * Obtains a [CompositePlacementWorker] that matches the provided id. If the worker
     * is already cached, it returns it, otherwise it creates it from the provided
     * [roster] values, using the other roster entries as fallbacks.
     */
    @JvmStatic
    fun getOrCreateWorker(id: String, roster: List<InterstitialController>) = cache.getOrPut(id) {
        // first() throws NoSuchElementException when no placement matches id, and then nothing is
        // cached.
        val worker = roster.first { it.placement.toString() == id }
        // Fallbacks keep roster order and exclude every entry that matches id.
        val fallbacks = roster.filterNotTo(ArrayList<AppOpenAdapter>()) { it.placement.toString() == id }
        CompositePlacementWorker(worker, fallbacks)
    }
}

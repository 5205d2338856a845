/*
 * Collects the interstitial placement workers into one list and then resolves one named worker per
 * screen through PlacementWorkerCache. The list holds thirteen SimplePlacementWorker entries, one
 * per listed placement, followed by every worker from AdWorkerRegistry. Each public property
 * passes a string key together with that same list to getOrCreateWorker. All of this runs once,
 * when the object is first initialized, in declaration order.
 */
package app.scanner

import adsetup.AdWorkerRegistry
import app.ads.lifecycle.PlacementWorkerCache
import ads.appopen.InterstitialController as SimplePlacementWorker
import app.ads.AdPlacement as BatchScanDialogs

object AdEventKeys {
    /**
     * Must stay declared above the combined list: object properties initialize top to bottom, so a
     * later position would leave it unset when plus reads it.
     */
    private val PLACEMENT_LIFECYCLE_WORKERS = AdWorkerRegistry.workers

    /**
     * The thirteen placement workers come first (four scan, six create, three batch), and plus
     * builds a new list with the registry workers appended after them. Adding a placement here
     * does not add a property below; each property needs its own line.
     */
    private val SIMPLE_PLACEMENT_LIFECYCLE_WORKERS = listOf(
        // 扫码模块
        SimplePlacementWorker(BatchScanDialogs.ADMOB_INTERSTITIAL_HOME_SCREEN),
        SimplePlacementWorker(BatchScanDialogs.ADMOB_INTERSTITIAL_SCAN_HOME_SCREEN),
        SimplePlacementWorker(BatchScanDialogs.ADMOB_INTERSTITIAL_SCAN_HISTORY_SCREEN),
        SimplePlacementWorker(BatchScanDialogs.ADMOB_INTERSTITIAL_SCAN_RESULT_SCREEN),

        // 创建模块
        SimplePlacementWorker(BatchScanDialogs.ADMOB_INTERSTITIAL_CREATE_HOME_SCREEN),
        SimplePlacementWorker(BatchScanDialogs.ADMOB_INTERSTITIAL_CREATE_PROCESS_SCREEN),
        SimplePlacementWorker(BatchScanDialogs.ADMOB_INTERSTITIAL_CREATE_RESULT_SCREEN),
        SimplePlacementWorker(BatchScanDialogs.ADMOB_INTERSTITIAL_CREATE_HISTORY_SCREEN),
        SimplePlacementWorker(BatchScanDialogs.ADMOB_INTERSTITIAL_CREATE_BEAUTIFY_SCREEN),
        SimplePlacementWorker(BatchScanDialogs.ADMOB_INTERSTITIAL_CREATE_SECURITY_SCREEN),

        // 批量模块
        SimplePlacementWorker(BatchScanDialogs.ADMOB_INTERSTITIAL_BATCH_SCAN_RESULT_SCREEN),
        SimplePlacementWorker(BatchScanDialogs.ADMOB_INTERSTITIAL_FOLDER_X_SCREEN),
        SimplePlacementWorker(BatchScanDialogs.ADMOB_INTERSTITIAL_BATCH_CREATE_RESULT_SCREEN)).plus(PLACEMENT_LIFECYCLE_WORKERS)

    /**
     * Each key string spells the name of one placement listed above, and each call receives the
     * full combined list. Renaming a placement therefore means changing both its list entry and
     * the matching string here, since the compiler does not link them.
     */
    val homeScreenAd = PlacementWorkerCache.getOrCreateWorker("ADMOB_INTERSTITIAL_HOME_SCREEN", SIMPLE_PLACEMENT_LIFECYCLE_WORKERS)
    val scanHomeAd = PlacementWorkerCache.getOrCreateWorker("ADMOB_INTERSTITIAL_SCAN_HOME_SCREEN", SIMPLE_PLACEMENT_LIFECYCLE_WORKERS)
    val scanHistoryAd = PlacementWorkerCache.getOrCreateWorker("ADMOB_INTERSTITIAL_SCAN_HISTORY_SCREEN", SIMPLE_PLACEMENT_LIFECYCLE_WORKERS)

    val batchScanResultAd = PlacementWorkerCache.getOrCreateWorker("ADMOB_INTERSTITIAL_BATCH_SCAN_RESULT_SCREEN", SIMPLE_PLACEMENT_LIFECYCLE_WORKERS)
    val scanResultAd = PlacementWorkerCache.getOrCreateWorker("ADMOB_INTERSTITIAL_SCAN_RESULT_SCREEN", SIMPLE_PLACEMENT_LIFECYCLE_WORKERS)

    val createHomeAd = PlacementWorkerCache.getOrCreateWorker("ADMOB_INTERSTITIAL_CREATE_HOME_SCREEN", SIMPLE_PLACEMENT_LIFECYCLE_WORKERS)
    val createProcessAd = PlacementWorkerCache.getOrCreateWorker("ADMOB_INTERSTITIAL_CREATE_PROCESS_SCREEN", SIMPLE_PLACEMENT_LIFECYCLE_WORKERS)
    val batchCreateResultAd = PlacementWorkerCache.getOrCreateWorker("ADMOB_INTERSTITIAL_BATCH_CREATE_RESULT_SCREEN", SIMPLE_PLACEMENT_LIFECYCLE_WORKERS)

    val createResultAd = PlacementWorkerCache.getOrCreateWorker("ADMOB_INTERSTITIAL_CREATE_RESULT_SCREEN", SIMPLE_PLACEMENT_LIFECYCLE_WORKERS)
    val createHistoryAd = PlacementWorkerCache.getOrCreateWorker("ADMOB_INTERSTITIAL_CREATE_HISTORY_SCREEN", SIMPLE_PLACEMENT_LIFECYCLE_WORKERS)
    val createBeautifyAd = PlacementWorkerCache.getOrCreateWorker("ADMOB_INTERSTITIAL_CREATE_BEAUTIFY_SCREEN", SIMPLE_PLACEMENT_LIFECYCLE_WORKERS)
    val createSecurityAd = PlacementWorkerCache.getOrCreateWorker("ADMOB_INTERSTITIAL_CREATE_SECURITY_SCREEN", SIMPLE_PLACEMENT_LIFECYCLE_WORKERS)

    val folderXAd = PlacementWorkerCache.getOrCreateWorker("ADMOB_INTERSTITIAL_FOLDER_X_SCREEN", SIMPLE_PLACEMENT_LIFECYCLE_WORKERS)
}

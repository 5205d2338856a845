/*
 * Registers one preference key for every pair of placement and price tier, formed as the
 * placement's and tier's string forms joined by an underscore. That makes the number of keys equal
 * to placements times tiers.
 */
package app.scanner

import app.ads.AdPlacement as BatchScanDialogs
import kotlin.coroutines.Continuation
import app.ads.AdPreferences
import app.ads.AdTier

class LogFloorsAction : Function1<Continuation<*>, Unit> {
    override fun invoke(t: Continuation<*>) {
        BatchScanDialogs.entries.forEach { screen ->
            AdTier.entries.forEach { floor ->
                // 由广告位与价格档位拼成的 Key
                val adKey = "${screen}_$floor"

                val helper = AdPreferences.getInstance()
                // 将生成的 Key 交给偏好存储
                helper.registerKey(adKey)
            }
        }
    }
}

/*
 * Runs one deferred task chosen by the kind code, after casting the payload to the type that kind
 * expects. Kind 0 waits for a surface to terminate and updates the shared counters. Kind 1 closes
 * node outputs, kinds 2 to 9 hand the payload to a static method of its own class, and any other
 * kind releases one video usage.
 */
package app.dispatch2

import android.content.Context
import camera.Logger
import com.applovin.impl.a1_2
import com.applovin.impl.d1_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.z3_2
import com.inmobi.media.tc
import com.ironsource.p1_2
import com.tiktok.appevents.TTAppEventLogger
import com.vungle.ads.c0_2
import nodes.NodeOutputs
import video.VideoUsageControl
import java.util.concurrent.atomic.AtomicInteger

class DispatchRunnable(@JvmField val payload: Any, @JvmField val kind: Int) : Runnable {

	/**
	 * The name argument is not stored; the surface becomes a kind 0 task.
	 */
	constructor(surface: DeferrableSurface, name: String) : this(surface, 0)

	override fun run() {
		when (kind) {
			0 -> {
				val surface = payload as DeferrableSurface
				try {
					// The total count drops by one, and the counts are logged, only after the
					// termination future completes without an exception.
					surface.terminationFuture.get()
					DeferrableSurface.totalCount.decrementAndGet()
					DeferrableSurface.usedCount.get()
					surface.logCounts()
				} catch (e: Exception) {
					surface.toString()
					Logger.debug("DeferrableSurface")
					// A failed future is rethrown as IllegalArgumentException carrying the
					// surface's closed flag and use count, which are read while holding the
					// surface lock.
					synchronized(surface.lock) {
						throw IllegalArgumentException(
							"DeferrableSurface ${surface.toString()} [closed: ${surface.closed}, use_count: ${surface.useCount}] terminated with unexpected exception.",
							e
						)
					}
				}
			}

			1 -> {
				val listener = payload as NodeOutputs
				val map = listener.outputs
				// A null outputs map leaves nothing to close; otherwise each output in it is
				// closed.
				if (map != null) {
					for (output in map.values) {
						output.close()
					}
				}
			}
			// Kinds 2 to 9 each pass the payload to a static method on the payload's own class.
			2 -> {
				val l = payload as a1_2
				a1_2.g(l)
			}

			3 -> {
				val context = payload as Context
				d1_2.c(context)
			}

			4 -> {
				val sdk = payload as j_2
				j_2.l(sdk)
			}

			5 -> {
				val fetchRunnable = payload as z3_2
				z3_2.b(fetchRunnable)
			}

			6 -> {
				val p1 = payload as p1_2
				p1_2.f(p1)
			}

			7 -> {
				val appEventLogger = payload as TTAppEventLogger
				TTAppEventLogger.c(appEventLogger)
			}

			8 -> {
				val basePlacement = payload as c0_2
				c0_2.b.e(basePlacement)
			}
			9 -> {
				val placementTask = payload as tc
				tc.b(placementTask)
			}
			else -> {
				val control = payload as VideoUsageControl
				// Each run lowers the shared usage count by one. For example, 1 becomes 0 and
				// logging continues, while 0 becomes -1, which logs and returns early.
				if ((control.usageCount as AtomicInteger).decrementAndGet() < 0) {
					Logger.debug("VideoUsageControl")

					return
				}
				Logger.debug("VideoUsageControl")

			}
		}
	}

}

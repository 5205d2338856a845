/*
 * Reloads an ad container on a fixed interval while it is shown. reloadAd cancels any pending
 * refresh and passes loading to the subclass's loadWhenLaidOut. When loading finishes, it stamps
 * the next deadline, and scheduleRefresh posts a reload on the main thread for the time left.
 * Hiding or detaching cancels that post. Showing the view again posts against the stored deadline,
 * so time spent hidden still counts toward the interval.
 */
package ads.banner

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import kotlin.math.max

abstract class AutoRefreshFrame(activity: Activity, val refreshIntervalSeconds: Int?) : FrameLayout(activity) {
    /**
     * Zero means no load has finished since the last reloadAd, so scheduleRefresh does nothing in
     * that window.
     */
    private var nextRefreshTime = 0L
    private var isDetached = false

    private val refreshHandler by lazy { 
        Handler(Looper.getMainLooper())
    }

    fun scheduleRefresh() {
        if (refreshIntervalSeconds != null && nextRefreshTime > 0) {
            // Clamped so an overdue deadline reloads at once. For example, a deadline 5 s in the
            // past gives a delay of 0.
            val timeLeft = max(0L, nextRefreshTime - System.currentTimeMillis())
            refreshHandler.removeCallbacksAndMessages(null)
            refreshHandler.postDelayed(Runnable {
                reloadAd()
            }, timeLeft)
        }
    }
    
    fun reloadAd() {
        nextRefreshTime = 0L
        refreshHandler.removeCallbacksAndMessages(null)
        loadWhenLaidOut {
            if (refreshIntervalSeconds != null) {
                nextRefreshTime = System.currentTimeMillis() + refreshIntervalSeconds * 1000L
            }
            // isDetached is also set while hidden, so a load that finishes off screen only stores
            // the deadline and leaves scheduling to the next visible event.
            if (!isDetached) {
                scheduleRefresh()
            }
        }
    }
    
    abstract fun loadWhenLaidOut(onFinished: () -> Unit)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isDetached = true
        refreshHandler.removeCallbacksAndMessages(null)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            isDetached = false
            scheduleRefresh()
        } else {
            isDetached = true
            refreshHandler.removeCallbacksAndMessages(null)
        }
    }
}

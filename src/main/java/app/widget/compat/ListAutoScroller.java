/*
 * Scrolls a list by itself while a touch is held near one of its edges. onTouch turns down and
 * move events into signed per-axis speeds in ScrollState and starts AutoScrollRunnable. That
 * runnable reposts itself each animation frame and scrolls by the vertical speed times the elapsed
 * time and a ramp factor. Up and cancel events call doScroll to begin a ramp-down, and the chain
 * ends when that ramp finishes or the list can move no further. Scrolling and limit checks go
 * through ListViewAutoScroller's listView2.
 */
package app.widget.compat;

import app.popup.PopupListView;
import app.view.ViewHelpers;
import app.view.ViewPropertyAnimation;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

public abstract class ListAutoScroller implements View.OnTouchListener {

    public final ListView listView;
    /**
     * Nothing here sets it; while it is false, onTouch ignores every event.
     */
    public boolean enabled;
    public boolean scrollStarted;
    /**
     * Set on each down event; the runnable clears it when it sends the list a single cancel event.
     */
    public boolean needsCancel;
    /**
     * True from a scroll request until the runnable resets the timing; doScroll checks it to drop
     * a scroll that never began.
     */
    public boolean needsReset;
    public boolean animating;
    public final int delay;
    public AutoScrollRunnable scrollRunnable;
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    public final float[] maxVelocity;
    public final float[] relativeVelocity;
    public final float[] maxSpeed;
    public final float[] acceleration;
    public final float[] minSpeed;
    public final int edgeType;
    public final ScrollState scrollState;

    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public static float clamp(float v, float l, float h) {
        if(v > h) {
            return h;
        }
        else if(v < l) {
            return l;
        }
        return v;
    }

    public ListAutoScroller(ListView listView) {
        this.scrollState = new ScrollState();
        this.scrollState.startTime = Long.MIN_VALUE;
        this.scrollState.stopTime = -1L;
        this.scrollState.lastTime = 0L;
        this.relativeVelocity = new float[]{0.0f, 0.0f};
        this.maxVelocity = new float[]{3.4028235E38f, 3.4028235E38f};
        this.acceleration = new float[]{0.0f, 0.0f};
        this.minSpeed = new float[]{0.0f, 0.0f};
        this.maxSpeed = new float[]{3.4028235E38f, 3.4028235E38f};
        this.listView = listView;
        // Speeds are converted to pixels per millisecond, rounded to whole pixels. At density 2,
        // 1575 dp is 3150 px, so maxSpeed is 3.15, and 315 dp gives a minSpeed of 0.63.
        float density = Resources.getSystem().getDisplayMetrics().density;
        int pixelCount = (int)(1575.0f * density + 0.5f);
        float speed = ((float)pixelCount) / 1000.0f;
        this.maxSpeed[0] = speed;
        this.maxSpeed[1] = speed;
        pixelCount = (int)(315.0f * density + 0.5f);
        speed = ((float)pixelCount) / 1000.0f;
        this.minSpeed[0] = speed;
        this.minSpeed[1] = speed;
        this.edgeType = 1;
        this.maxVelocity[0] = 3.4028235E38f;
        this.maxVelocity[1] = 3.4028235E38f;
        // Each edge zone is 20% of the view's size; Float.MAX_VALUE in maxVelocity leaves the zone
        // uncapped.
        this.relativeVelocity[0] = 0.2f;
        this.relativeVelocity[1] = 0.2f;
        this.acceleration[0] = 0.001f;
        this.acceleration[1] = 0.001f;
        this.delay = ListAutoScroller.tapTimeout;
        ScrollState scrollState = this.scrollState;
        scrollState.scrollDuration = 500;
        scrollState.rampDuration = 500;
    }

    /**
     * Returns a signed speed in px/ms: negative near the start edge, positive near the end edge,
     * and zero elsewhere. Example at density 2: view and list height 1000, touch at y 950. The
     * zone is 200, the end strength is 1 - 50/200 = 0.75 and the start strength is 0. The
     * interpolator squares 0.75 to 0.5625, and times 0.001 * 1000 that stays 0.5625, which is then
     * raised to the minSpeed of 0.63. Any touch inside a zone therefore moves at least at
     * minSpeed.
     */
    public final float computeAxisDelta(float offset, float range, float maxVelocity, int i) {
        float maxValue = this.maxVelocity[i];
        float value = ListAutoScroller.clamp(this.relativeVelocity[i]*range,0.0f,maxValue);
        float deltaStart = this.computeEdgeValue(offset,value);
        float deltaEnd = this.computeEdgeValue(range-offset,value)-deltaStart;
        float scale;
        if(deltaEnd < 0.0f) {
            scale = ListAutoScroller.clamp(-this.interpolator.getInterpolation(-deltaEnd),-1.0f,1.0f);
        }
        else if(deltaEnd > 0.0f) {
            scale = ListAutoScroller.clamp(this.interpolator.getInterpolation(deltaEnd),-1.0f,1.0f);
        }
        else {
            scale = 0.0f;
        }
        if(scale != 0.0f) {
            float acceleration = this.acceleration[i];
            float minSpeed = this.minSpeed[i];
            float maxSpeed = this.maxSpeed[i];
            // The maxVelocity parameter here is the list's size along this axis, not the cap
            // array.
            float velocity = acceleration*maxVelocity;
            if(scale > 0.0f) {
                return ListAutoScroller.clamp(scale*velocity,minSpeed,maxSpeed);
            }
            return -ListAutoScroller.clamp(-scale*velocity,minSpeed,maxSpeed);
        }
        return 0.0f;
    }

    /**
     * Maps a distance from an edge to a strength in 0..1 for a zone of the given size; a zone size
     * of zero gives 0. With edgeType 1, strength falls from 1 at the edge to 0 at the zone's inner
     * border, so 50 into a 200 zone gives 0.75. A touch past the edge counts as 1 only while a
     * scroll is already animating.
     */
    public final float computeEdgeValue(float offset, float maxVelocity) {
        if(maxVelocity != 0.0f) {
            int edgeType = this.edgeType;
            if(edgeType != 0 && edgeType != 1) {
                if(edgeType == 2 && offset < 0.0f) {
                    return offset / -maxVelocity;
                }
            }
            else if(offset < maxVelocity) {
                if(offset >= 0.0f) {
                    return 1.0f - offset / maxVelocity;
                }
                if(this.animating && edgeType == 1) {
                    return 1.0f;
                }
            }
        }
        return 0.0f;
    }

    /**
     * Starts the ramp-down on release or cancel. The ramp-up time so far, capped at rampDuration,
     * becomes deltaTime, and the current ramp position becomes scaleFactor, so the slow-down
     * mirrors the speed-up. Example: a release 200 ms after the start gives deltaTime 200 and
     * scaleFactor 200 / 500 * 0.5 = 0.2.
     */
    public final void doScroll() {
        // The runnable has not run yet, so clearing animating makes it exit without scrolling.
        if(this.needsReset) {
            this.animating = false;
            return;
        }
        ScrollState scrollState = this.scrollState;
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        int i = ((int)(currentTime-scrollState.startTime));
        int time = scrollState.rampDuration;
        if(i > time) {
            i = time;
        }
        else if(i < 0) {
            i = 0;
        }
        scrollState.deltaTime = i;
        scrollState.scaleFactor = scrollState.interpolate(currentTime);
        scrollState.stopTime = currentTime;
    }

    /**
     * Checks whether the list can still move in the direction of the vertical speed. It casts this
     * to ListViewAutoScroller, so only that subclass may call it.
     */
    public final boolean canScrollInDirection() {
        ScrollState scrollState = this.scrollState;
        // Sign of the vertical scroll direction (0 when there is none)
        int absDeltaY = (int)(scrollState.deltaY/Math.abs(scrollState.deltaY));
        Math.abs(scrollState.deltaX);
        // A zero deltaY gives 0/0, which is NaN, and the int cast turns that into 0, so no scroll
        // is allowed.
        if(absDeltaY != 0) {
            PopupListView scroller = ((ListViewAutoScroller)this).listView2;
            int count = scroller.getCount();
            if(count != 0) {
                int childCount = scroller.getChildCount();
                int firstVisible = scroller.getFirstVisiblePosition();
                if(absDeltaY > 0) {
                    // Scrolling down is blocked only when the last item is shown and its bottom
                    // already fits inside the list.
                    int lastVisible = firstVisible+childCount;
                    if(lastVisible >= count) {
                        int lastBottom = scroller.getChildAt(childCount-1).getBottom();
                        int listHeight = scroller.getHeight();
                        if(lastBottom <= listHeight) {
                            return false;
                        }
                    }
                    return true;
                }
                else if(absDeltaY < 0) {
                    // Scrolling up is blocked only when the first item is shown and its top is not
                    // above the list.
                    if(firstVisible <= 0) {
                        int firstTop = scroller.getChildAt(0).getTop();
                        if(firstTop >= 0) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if(!this.enabled) {
            return false;
        }
        int action = event.getActionMasked();
        if(action != 0) {
            if(action != 1) {
                if(action != 2) {
                    if(action != 3) {
                        return false;
                    }
                    else {
                        this.doScroll();
                        return false;
                    }
                }
            }
            else {
                this.doScroll();
                return false;
            }
        }
        else {
            this.needsCancel = true;
            this.scrollStarted = false;
        }
        float deltaX = this.computeAxisDelta(event.getX(), view.getWidth(), this.listView.getWidth(), 0);
        float deltaY = this.computeAxisDelta(event.getY(), view.getHeight(), this.listView.getHeight(), 1);
        ScrollState scrollState = this.scrollState;
        scrollState.deltaX = deltaX;
        scrollState.deltaY = deltaY;
        // An active scroll only has its speeds refreshed, and the running chain reads them on its
        // next frame.
        if(!this.animating) {
            if(!this.canScrollInDirection()) {
                return false;
            }
            if(this.scrollRunnable == null) {
                this.scrollRunnable = new AutoScrollRunnable();
            }
            this.animating = true;
            this.needsReset = true;
            // Only the first start after a down event waits one tap timeout, so a quick tap near
            // an edge does not scroll.
            if(!this.scrollStarted) {
                int delay = this.delay;
                if(delay > 0) {
                    ListView listView = this.listView;
                    WeakHashMap<View, ViewPropertyAnimation> animations = ViewHelpers.propertyAnimations;
                    listView.postOnAnimationDelayed(this.scrollRunnable, ((long)delay));
                    this.scrollStarted = true;
                    return false;
                }
            }
            this.scrollRunnable.run();
            this.scrollStarted = true;
        }
        return false;
    }

    public static final class ScrollState {
        public float deltaX;
        public float deltaY;
        public int scrollDuration;
        public long startTime;
        public long stopTime;
        public int rampDuration;
        public long lastTime;
        public float scaleFactor;
        public int deltaTime;

        /**
         * Returns a ramp position s in 0..1, which the runnable turns into a speed factor of 4s(1
         * - s). Before release, s climbs from 0 to 0.5 over scrollDuration, reaching full speed;
         * after release, it climbs from 1 - scaleFactor to 1 over deltaTime. Example: scaleFactor
         * 0.2 and deltaTime 200 start s at 0.8, a factor of 0.64, the same as at release (s 0.2),
         * and reach a factor of 0 after 200 ms.
         */
        public final float interpolate(long time) {
            long startTime = this.startTime;
            if(time < startTime) {
                return 0.0f;
            }
            long stopTime = this.stopTime;
            if(stopTime >= 0L && time >= stopTime) {
                float scaleFactor = this.scaleFactor;
                return ListAutoScroller.clamp(((float)(time-stopTime))/((float)this.deltaTime),0.0f,1.0f)*scaleFactor+(1.0f-scaleFactor);
            }
            return ListAutoScroller.clamp(((float)(time-startTime))/((float)this.scrollDuration),0.0f,1.0f)*0.5f;
        }
    }

    /**
     * Runs once per animation frame while animating. It reposts itself only after a successful
     * scroll, so clearing animating ends the chain.
     */
    public final class AutoScrollRunnable implements Runnable {
        @Override
        public final void run() {
            if(ListAutoScroller.this.animating) {
                if(ListAutoScroller.this.needsReset) {
                    ListAutoScroller.this.needsReset = false;
                    ScrollState scrollState = ListAutoScroller.this.scrollState;
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    scrollState.startTime = currentTime;
                    scrollState.stopTime = -1L;
                    scrollState.lastTime = currentTime;
                    // Not read before doScroll overwrites it, because interpolate ignores
                    // scaleFactor while stopTime is -1.
                    scrollState.scaleFactor = 0.5f;
                }
                ScrollState scrollState = ListAutoScroller.this.scrollState;
                long stopTime = scrollState.stopTime;
                // There is no deadline before release; after release, frames continue for
                // deltaTime ms.
                if(stopTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= stopTime + (long)scrollState.deltaTime) {
                    if(ListAutoScroller.this.canScrollInDirection()) {
                        if(ListAutoScroller.this.needsCancel) {
                            ListAutoScroller.this.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Cancel the touch sequence the list is currently tracking
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            ListAutoScroller.this.listView.onTouchEvent(event);
                            event.recycle();
                        }
                        ScrollState scrollState2 = ListAutoScroller.this.scrollState;
                        if(scrollState2.lastTime != 0L) {
                            long currentTime2 = AnimationUtils.currentAnimationTimeMillis();
                            float scaleFactor = scrollState2.interpolate(currentTime2);
                            long deltaTime = currentTime2 - scrollState2.lastTime;
                            scrollState2.lastTime = currentTime2;
                            // Example: s 0.5 gives a factor of 1, so 16 ms since the last frame at
                            // deltaY 0.63 px/ms scrolls (int)(16 * 0.63) = 10 px, with the
                            // fraction dropped.
                            float smoothScrollAmount = (((-4.0f)*scaleFactor)*scaleFactor+4.0f*scaleFactor)*((float)deltaTime);
                            int scrollListByAmount = (int)(smoothScrollAmount*scrollState2.deltaY);
                            ((ListViewAutoScroller)ListAutoScroller.this).listView2.scrollListBy(scrollListByAmount);
                            WeakHashMap<View, ViewPropertyAnimation> animations = ViewHelpers.propertyAnimations;
                            ListAutoScroller.this.listView.postOnAnimation(this);
                            return;
                        }
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    // The list reached its limit, so the chain stops; a later move event can start
                    // a new one.
                    ListAutoScroller.this.animating = false;
                    return;
                }
                ListAutoScroller.this.animating = false;
                return;
            }
        }
    }

}

/*
 * Runs one of ten deferred calls on a stored target, chosen by kind. The three-argument
 * constructor always yields kind 0, keeping only the callback.
 */
package app.callbacks;

import processing.ProcessingTask;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.inmobi.media.P_2;
import com.inmobi.media.s8_2;
import com.inmobi.media.w1_2;
import com.ironsource.cj;
import com.ironsource.pu;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public TaskDispatcher(final com.facebook.f_2.b callback, final long delay, final long result) {
        kind = 0;
        this.target = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
        // The callback must also be an f_2.e_2; otherwise the cast throws when the task runs.
        case 0 -> ((com.facebook.f_2.e_2) (com.facebook.f_2.b) target).b();
        case 1 -> {
            final ProcessingTask task = (ProcessingTask) target;
            // A task marked cancelled before this check is skipped; cancelling it after the check
            // does not stop execute.
            if (!task.cancelled) {
                task.execute();
            }
        }
        case 2 -> ((CarouselLayoutManager) target).V0();
        case 3 -> cj.g((cj) target);
        case 4 -> com.ironsource.lifecycle.b.b((com.ironsource.lifecycle.b) target);
        case 5 -> pu.c((pu) target);
        case 6 -> com.vungle.ads.internal.n_2.b((com.vungle.ads.internal.n_2) target);
        case 7 -> P_2.b((com.inmobi.media.d_2) target);
        case 8 -> s8_2.b((s8_2) target);
        // Every kind outside 0 to 8 lands here.
        default -> w1_2.e((w1_2) target);
        }
    }

    public TaskDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}

/*
 * Runs one of ten fixed calls on a stored target, chosen by an integer kind set at construction.
 * This lets a single Runnable type carry many different deferred actions.
 */
package app.callbacks;

import com.applovin.impl.a1_2;
import com.applovin.impl.i3_2;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.L7_2;
import com.inmobi.media.h1_2;
import com.inmobi.media.tc;
import com.ironsource.ms;
import com.ironsource.nq;
import com.ironsource.zr;

import java.lang.ref.WeakReference;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each branch casts the target to its own type, so a kind paired with the wrong target
        // throws ClassCastException only when the task runs. Every kind outside 0 to 8, including
        // negatives, falls to the tc branch.
        switch (kind) {
            case 0 -> ((com.facebook.c_2) target).a();
            case 1 -> a1_2.e((a1_2) target);
            case 2 -> i3_2.d((i3_2) target);
            case 3 -> com.applovin.impl.sdk.j_2.r((com.applovin.impl.sdk.j_2) target);
            case 4 -> nq.h((nq) target);
            case 5 -> zr.i((ms) target);
            case 6 -> InMobiAudio.a((InMobiAudio) target);
            case 7 -> L7_2.a((WeakReference) target);
            case 8 -> h1_2.a((h1_2) target);
            default -> tc.c((tc) target);
        }
    }
}

/*
 * Dispatches one of several close or release actions on a stored target, with the int kind
 * choosing the action. run casts target to the type that kind expects, so pairing a kind with the
 * wrong object type fails with ClassCastException.
 */
package app.render;

import app.dispatch.Logger;

import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;

import com.applovin.impl.c2_2;
import com.applovin.impl.t5_2;
import com.inmobi.media.Kc;
import com.inmobi.media.w5;
import com.ironsource.hd;
import com.ironsource.nd;
import com.vungle.ads.y_2$a;

import java.util.AbstractMap;
import java.util.Collection;

import recording.RecorderSession;
import video.RecorderController;
import quirk.QuirkRegistry;
import lifecycle.Releasable;

// Runs one of several actions on the target; kind selects which.
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 closes every Resource stored as a value in entries. A null map means
                // nothing is closed.
                AbstractMap map = ((ResourceHolder) target).entries;
                if (map != null) {
                    for (Resource resource : (Collection<Resource>) map.values()) {
                        resource.close();
                    }
                }
                return;
            case 1:
                // Kind 1 always logs, but it releases the session only when the registry holds the
                // DeactivateEncoderSurfaceBeforeStopEncoderQuirk entry. Without that entry, both
                // branches simply return.
                RecorderSession session = (RecorderSession) target;
                Logger.log("Recorder");
                if (QuirkRegistry.instance.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk.class) != null) {
                    RecorderController.release(session);
                    return;
                }
                return;
            case 2:
                // Kinds 2 to 8 each pass the target to one static method of a library class.
                c2_2.c((c2_2) target);
                return;
            case 3:
                t5_2.e((t5_2) target);
                return;
            case 4:
                hd.J((hd) target);
                return;
            case 5:
                nd.e((nd) target);
                return;
            case 6:
                y_2$a.c((com.vungle.ads.y_2) target);
                return;
            case 7:
                Kc.a((Kc) target);
                return;
            case 8:
                w5.e((w5) target);
                return;
            // Any kind outside 0 to 8, such as 9 or -1, treats the target as Releasable and calls
            // release.
            default:
                ((Releasable) target).release();
                return;
        }
    }
}

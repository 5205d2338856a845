/*
 * Packs many small deferred actions into one Runnable type, and kind picks which action run
 * applies to the payload. Kind 0 runs a traced layout pass and a semantics check on a d_2 payload,
 * and kind 4 calls onSuccess. Every other kind hands the payload to a static method of another
 * class.
 */
package app.ui2;

import android.content.Context;
import android.os.Trace;
import android.webkit.WebView;

import app.common.Unit;

import com.inmobi.media.G9_2;
import com.inmobi.media.M5_2;
import com.inmobi.media.b7_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.ironsource.ok;
import com.ironsource.pl;
import com.ironsource.v3_2;
import com.ironsource.x5;
import com.vungle.ads.internal.b$a;

public final class RunnableDispatcher implements Runnable {
    /**
     * Its runtime type must match the type the chosen kind casts it to; a mismatch throws
     * ClassCastException only when run executes.
     */
    public final Object payload;
    // Selects which action run() performs on the payload.
    public final int kind;

    /**
     * This constructor always uses kind 4, and the second argument only selects the overload; it
     * is not stored.
     */
    public RunnableDispatcher(com.facebook.internal.i_2.b payload, com.facebook.internal.h_2 ignored) {
        this.kind = 4;
        this.payload = payload;
    }

    public RunnableDispatcher(Object payload, int type) {
        this.kind = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                androidx.compose.ui.platform.d_2 host = (androidx.compose.ui.platform.d_2)this.payload;
                // Each section is ended in a finally block, so the trace stays balanced even if
                // the traced call throws.
                Trace.beginSection("measureAndLayout");

                try {
                    host.d.u(true);
                    Unit u = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }

                Trace.beginSection("checkForSemanticsChanges");

                try {
                    host.n();
                } finally {
                    Trace.endSection();
                }

                // Cleared only after both traced sections complete; an exception from either one
                // skips this line.
                host.J = false;
                break;
            case 1:
                com.applovin.impl.adview.a_2.d((WebView)this.payload);
                break;
            case 2:
                com.applovin.impl.e0_2.j((com.applovin.impl.e0_2)this.payload);
                break;
            case 3:
                com.applovin.impl.sdk.j_2.s((com.applovin.impl.sdk.j_2)this.payload);
                break;
            case 4:
                ((com.facebook.internal.i_2.b)this.payload).onSuccess();
                break;
            case 5:
                com.ironsource.a0_2.i((com.ironsource.a0_2)this.payload);
                break;
            case 6:
                pl.g((pl)this.payload);
                break;
            case 7:
                v3_2.e((ok)this.payload);
                break;
            case 8:
                x5.N((x5)this.payload);
                break;
            case 9:
                b$a.a((com.vungle.ads.internal.b)this.payload);
                break;
            case 10:
                com.vungle.ads.internal.presenter.f_2.e((com.vungle.ads.internal.presenter.f_2)this.payload);
                break;
            case 11:
                G9_2.a((Context)this.payload);
                break;
            case 12:
                M5_2.b((M5_2)this.payload);
                break;
            case 13:
                b7_2.a((b7_2)this.payload);
                break;
            // Any kind outside 0 to 13, including 14 and negative values, lands here and casts the
            // payload to the interface type.
            default:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface)this.payload);
        }
    }
}

/*
 * Implements three unrelated callback interfaces in one class, each method casting source and
 * value to its own types: it forwards an item to a static helper, records dropped-event counts on
 * an upload worker, and captures a completer for a surface request.
 */
package app.dispatch;

import com.applovin.impl.d2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.v6_2;

import futures.callback.CompleterResolver;
import futures.callback.FutureCompleter;
import metrics.DropLog;
import sync.SyncGuard;
import upload.UploadWorker;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultHandler implements CompleterResolver, SyncGuard.Block, k2_2.a_2 {
    public final Object source;
    public final Object value;

    public ResultHandler(final Object source, final Object value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public void a(final d2 item, final j2_2 info) {
        v6_2.a((v6_2) this.source, (com.applovin.impl.sdk.j_2) this.value, item, info);
    }

    @Override
    public Object execute() {
        final UploadWorker worker = (UploadWorker) this.source;
        worker.getClass();
        // Each map entry pairs a key with an Integer count widened to long; for example {"x"=3}
        // records 3 drops for "x", all under the same reason. An empty map records nothing.
        for (final Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.value).entrySet()) {
            final long count = ((Integer) entry.getValue()).intValue();
            final DropLog.Reason reason = DropLog.Reason.INVALID_PAYLOD;
            final String key = (String) entry.getKey();
            worker.metrics.recordDropped(count, reason, key);
        }
        return null;
    }

    @Override
    public Object attachCompleter(final FutureCompleter completer) {
        final PendingSurfaceRequest request = (PendingSurfaceRequest) this.source;
        request.getClass();
        ((AtomicReference) this.value).set(completer);
        return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
    }
}

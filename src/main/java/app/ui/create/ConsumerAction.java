/*
 * Turns a one-argument handler and a stored payload into a no-argument action that always returns
 * Unit. The kind field picks whether the handler gets the payload itself or a value read from it.
 */
package app.ui.create;

import app.callback.ScanEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConsumerAction implements Function0 {
    public final int kind;
    public final Function1 handler;
    public final Object payload;

    public ConsumerAction(Function1 handler, Object payload, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the payload through unchanged, whatever its type.
                this.handler.invoke(this.payload);
                return Unit.INSTANCE;
            default:
                // Every nonzero kind reaches this branch, so the payload must be a GotoScanResult
                // or the cast throws ClassCastException. A null entityId is forwarded as null.
                ScanEffect.GotoScanResult effect = (ScanEffect.GotoScanResult) ((ScanEffect) this.payload);
                Integer id = effect.entityId;
                this.handler.invoke(id);
                return Unit.INSTANCE;
        }
    }
}

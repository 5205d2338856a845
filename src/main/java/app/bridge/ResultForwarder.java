/*
 * Callback that casts its argument to f0_2.a_2 and hands it, with the stored target and two zeros,
 * to f0_2.a_2.f.
 */
package app.bridge;

import C1.f0_2;

import Ca.Function1;

import na.Unit;

public final class ResultForwarder implements Function1 {
    public final f0_2 target;

    public ResultForwarder(f0_2 target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        f0_2.a_2.f((f0_2.a_2) obj, this.target, 0, 0);
        return Unit.INSTANCE;
    }
}

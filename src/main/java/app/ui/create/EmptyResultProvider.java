package app.ui.create;

import kotlin.jvm.functions.Function0;

/**
 * Creates a state holder that starts at false using policy T0.r1_2.a. Every index produces the
 * same kind of holder.
 */
public final class EmptyResultProvider implements Function0 {
    public final int index;

    public EmptyResultProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Boolean v0 = Boolean.FALSE;
                T0.r1_2 p0 = T0.r1_2.a;
                return B2.g_2.w(v0, p0);
            case 1:
                Boolean v1 = Boolean.FALSE;
                T0.r1_2 p1 = T0.r1_2.a;
                return B2.g_2.w(v1, p1);
            default:
                Boolean v2 = Boolean.FALSE;
                T0.r1_2 p2 = T0.r1_2.a;
                return B2.g_2.w(v2, p2);
        }
    }
}

package folder;

import Ca.Function0;

public final class DefaultFalseAction implements Function0 {
    @Override
    public final Object invoke() {
        // Each call returns a new state created with the initial value false and T0.r1_2.a.
        return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
    }
}

package app.callback;

import runtime.EqualityPolicies;
import collections.MutableStateFactory;
import functions.Function0;

public final class ResetFlagAction implements Function0 {

    public ResetFlagAction() {
    }

    @Override
    public final Object invoke() {
        // Each call creates a new state starting at false, never a shared one.
        return MutableStateFactory.createMutableState(Boolean.FALSE, EqualityPolicies.INSTANCE);
    }
}

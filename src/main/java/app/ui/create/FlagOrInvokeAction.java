/*
 * Runs one of three actions on the target, picked by caseIndex, and returns na.E_2.a. Index 0
 * passes it, cast to T0.l0_2, with false to BooleanStates.setState; 1 invokes it as Ca.a_2; any
 * other index calls p() on it as d3.N_2.
 */
package app.ui.create;

            public final class FlagOrInvokeAction implements Ca.a_2 {

                public final int caseIndex;
                /**
                 * The target's required type depends on caseIndex; a mismatch throws
                 * ClassCastException inside invoke().
                 */
                public final Object target;

                public FlagOrInvokeAction(Object obj, int i) {
                    this.caseIndex = i;
                    this.target = obj;
                }

                @Override
                public final Object invoke() {
                    switch (this.caseIndex) {
                        case 0:
                            BooleanStates.setState((T0.l0_2) this.target, false);
                            return na.E_2.a;
                        case 1:
                            ((Ca.a_2) this.target).invoke();
                            return na.E_2.a;
                        default:
                            ((d3.N_2) this.target).p();
                            return na.E_2.a;
                    }
                }
            }

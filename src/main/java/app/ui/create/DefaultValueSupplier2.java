package app.ui.create;

            /**
             * Case 0 yields a FALSE state. Every other index returns na.E_2.a without creating any
             * state.
             */
            public final class DefaultValueSupplier2 implements Ca.a_2 {

                public final int caseIndex;

                public DefaultValueSupplier2(int i) {
                    this.caseIndex = i;
                }

                @Override
                public final Object invoke() {
                    switch (this.caseIndex) {
                        case 0:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        case 1:
                            return na.E_2.a;
                        default:
                            return na.E_2.a;
                    }
                }
            }

package app.ui.create;

            /**
             * Both branches set the flag to FALSE, so caseIndex has no effect on the outcome. The
             * flag is fixed at construction.
             */
            public final class FlagClearAction implements Ca.a_2 {

                public final int caseIndex;
                public final T0.l0_2 flag;

                public FlagClearAction(T0.l0_2 flagState, int i) {
                    this.caseIndex = i;
                    this.flag = flagState;
                }

                @Override
                public final Object invoke() {
                    switch (this.caseIndex) {
                        case 0:
                            this.flag.setValue(Boolean.FALSE);
                            return na.E_2.a;
                        default:
                            this.flag.setValue(Boolean.FALSE);
                            return na.E_2.a;
                    }
                }
            }

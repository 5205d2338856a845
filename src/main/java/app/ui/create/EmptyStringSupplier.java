package app.ui.create;

            /**
             * Only case 1 starts from an empty string. Every other index, including unknown ones,
             * yields a FALSE state, so callers must use index 1 for text.
             */
            public final class EmptyStringSupplier implements Ca.a_2 {

                public final int caseIndex;

                public EmptyStringSupplier(int i) {
                    this.caseIndex = i;
                }

                @Override
                public final Object invoke() {
                    switch (this.caseIndex) {
                        case 0:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        case 1:
                            return B2.g_2.w("", T0.r1_2.a);
                        case 2:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        case 3:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        case 4:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        default:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                    }
                }
            }

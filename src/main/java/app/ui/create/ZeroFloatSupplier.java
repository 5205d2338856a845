/*
 * Supplies a value chosen by caseIndex. Indices 0 through 4 each return B2.g_2.w(Boolean.FALSE,
 * T0.r1_2.a), and any other index returns E1.P_2.i applied to zero.
 */
package app.ui.create;

            public final class ZeroFloatSupplier implements Ca.a_2 {

                public final int caseIndex;

                public ZeroFloatSupplier(int i) {
                    this.caseIndex = i;
                }

                @Override
                public final Object invoke() {
                    switch (this.caseIndex) {
                        case 0:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        case 1:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        case 2:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        case 3:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        case 4:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        default:
                            // The double literal is cast to float, so the argument is exactly
                            // 0.0f. Negative indices and any index above 4 take this branch.
                            return E1.P_2.i((float) 0.0d);
                    }
                }
            }

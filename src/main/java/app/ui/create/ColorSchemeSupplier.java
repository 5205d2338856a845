/*
 * Returns a value selected by the caseIndex fixed at construction. Indices 0, 2, 3 and 4 return
 * B2.g_2.w(Boolean.FALSE, T0.r1_2.a), 1 returns O3.c_2.a, 5 throws, and any other index returns a
 * new a4.b wrapping a new gb.v_2.
 */
package app.ui.create;

            public final class ColorSchemeSupplier implements Ca.a_2 {

                public final int caseIndex;

                public ColorSchemeSupplier(int i) {
                    this.caseIndex = i;
                }

                @Override
                public final Object invoke() {
                    T0.r1_2 snapshotPolicy = T0.r1_2.a;
                    switch (this.caseIndex) {
                        case 0:
                            return B2.g_2.w(Boolean.FALSE, snapshotPolicy);
                        case 1:
                            T0.p1_2 local = O3.o_2.a;
                            return O3.c_2.a;
                        case 2:
                            return B2.g_2.w(Boolean.FALSE, snapshotPolicy);
                        case 3:
                            return B2.g_2.w(Boolean.FALSE, snapshotPolicy);
                        case 4:
                            return B2.g_2.w(Boolean.FALSE, snapshotPolicy);
                        case 5:
                            // Index 5 yields no value; every invoke() on an instance built with 5
                            // throws IllegalStateException.
                            throw new IllegalStateException("No ExtendedColorScheme provided");
                        default:
                            // New objects are built on each call, so two calls never share a
                            // result. Negative indices land here too.
                            gb.v_2 source = new gb.v_2();
                            return new a4.b(source);
                    }
                }
            }

/*
 * Supplies a value chosen by caseIndex. Indices 0, 3 and any other index return
 * B2.g_2.w(Boolean.FALSE, T0.r1_2.a), index 2 returns B2.g_2.w(null, T0.r1_2.a), and index 1
 * returns a new list. That list is built by passing the list in g4.r_2.b and a new N3.x_2 to
 * oa.t_2.k0, then collecting each element's a() result in order.
 */
package app.ui.create;

import java.util.ArrayList;
import java.util.List;

            public final class PreferenceDefaultSupplier implements Ca.a_2 {

                public final int caseIndex;

                public PreferenceDefaultSupplier(int i) {
                    this.caseIndex = i;
                }

                @Override
                public final Object invoke() {
                    switch (this.caseIndex) {
                        case 0:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        case 1:
                            // sort the registered entries, then map each one through a()
                            List sorted = oa.t_2.k0((List) g4.r_2.b.getValue(), new N3.x_2<>());
                            ArrayList result = new ArrayList();
                            // The size is read once before the loop, so the list must not change
                            // size while it is being mapped. An empty list gives an empty
                            // ArrayList.
                            int collectionSize = sorted.size();
                            for (int i = 0; i < collectionSize; i++) {
                                result.add(((g4.d_2) sorted.get(i)).a());
                            }
                            return result;
                        case 2:
                            return B2.g_2.w(null, T0.r1_2.a);
                        case 3:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        default:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                    }
                }
            }

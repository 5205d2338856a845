/*
 * Supplies a value chosen by caseIndex. Indices 0 and 2 return B2.g_2.w(Boolean.FALSE, T0.r1_2.a),
 * and 1 returns B2.g_2.w(null, T0.r1_2.a). Any other index builds an iterator over a one-element
 * array holding a new i4.e_2 and passes it through Ka.l_2.r, Ka.p_2.y and g4.c_2.a in turn.
 */
package app.ui.create;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

            public final class ServiceLoaderSupplier implements Ca.a_2 {

                public final int caseIndex;

                public ServiceLoaderSupplier(int i) {
                    this.caseIndex = i;
                }

                @Override
                public final Object invoke() {
                    switch (this.caseIndex) {
                        case 0:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        case 1:
                            return B2.g_2.w(null, T0.r1_2.a);
                        case 2:
                            return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
                        default:
                            Iterator<g4.d_2> iterator;
                            // fixed set of service implementations
                            try {
                                iterator = Arrays.asList(new g4.d_2[]{new i4.e_2()}).iterator();
                            } catch (Throwable th) {
                                String message = th.getMessage();
                                throw new ServiceConfigurationError(message, th);
                            }
                            return g4.c_2.a(Ka.p_2.y(Ka.l_2.r(iterator)));
                    }
                }
            }

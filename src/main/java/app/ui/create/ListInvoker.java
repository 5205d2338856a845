/*
 * Turns a one-argument callback into a no-argument one: each invoke() passes the captured list to
 * the callback and returns Unit. The list is held by reference, so the callback sees any changes
 * made to it after construction.
 */
package app.ui.create;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.util.List;

            public final class ListInvoker implements Function0 {
                public final Function1 $callback;
                public final List $stateArray;

                public ListInvoker(Function1 callback, List list) {
                    this.$callback = callback;
                    this.$stateArray = list;
                }

                @Override
                public final Object invoke() {
                    this.$callback.invoke(this.$stateArray);
                    return Unit.INSTANCE;
                }
            }

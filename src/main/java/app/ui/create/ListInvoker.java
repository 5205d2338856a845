package app.ui.create;

import java.util.List;

            /**
             * Passes the captured list to the callback on every invocation. The same list instance
             * is given each time, so changes made to it by the callback persist.
             */
            public final class ListInvoker implements Ca.a_2 {
                public final Ca.l_2 $callback;
                public final List $stateArray;

                public ListInvoker(Ca.l_2 callback, List list) {
                    this.$callback = callback;
                    this.$stateArray = list;
                }

                @Override
                public final Object invoke() {
                    this.$callback.invoke(this.$stateArray);
                    return na.E_2.a;
                }
            }

/*
 * Adapts a two-argument callback to ResultScreenKt.ResultScreen. invoke() casts the first argument
 * to T0.j_2 and forwards it with the captured title, confirm, cancel and dismiss callbacks and
 * C6.z_2.n(1).
 */
package app.ui.create;

            public final class PromptCallback implements Ca.p_2 {
                public final Ca.a_2 $onConfirm;
                public final Ca.l_2 $onCancel;
                public final Ca.l_2 $onDismiss;
                public final String $title;

                // the trailing int is accepted but not used
                public PromptCallback(String str, Ca.a_2 onConfirm, Ca.l_2 onCancel, Ca.l_2 onDismiss, int i) {
                    this.$title = str;
                    this.$onConfirm = onConfirm;
                    this.$onCancel = onCancel;
                    this.$onDismiss = onDismiss;
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    final T0.j_2 composer = (T0.j_2) obj;
                    ((Integer) obj2).intValue();
                    // Derived from the constant 1, not from the second argument, so the same value
                    // goes to ResultScreen on every call; a non-Integer second argument still
                    // throws ClassCastException during the unboxing above.
                    final int changedInstance = C6.z_2.n(1);
                    ResultScreenKt.ResultScreen(this.$title, this.$onConfirm, this.$onCancel, this.$onDismiss, composer, changedInstance);
                    return na.E_2.a;
                }
            }

package app.ui.create;

import android.app.Activity;

            /**
             * Captures the states, the activity and the lifecycle owner so the call can run later
             * unchanged. Each invocation reruns invokeAction with flag value 192 and no action.
             */
            public final class ShareUriLauncher implements Ca.a_2 {
                public final androidx.lifecycle.k_2 $lifecycleOwner;
                public final Activity $context;
                public final T0.l0_2 $errorState$inlined;
                public final T0.l0_2 $loadingState$inlined;
                public final T0.l0_2 $resultState$inlined;
                public final T0.l0_2 $sessionState$inlined;

                public ShareUriLauncher(Activity activity, androidx.lifecycle.k_2 lifecycleOwner, T0.l0_2 loadingState, T0.l0_2 errorState, T0.l0_2 resultState, T0.l0_2 sessionState) {
                    this.$context = activity;
                    this.$lifecycleOwner = lifecycleOwner;
                    this.$loadingState$inlined = loadingState;
                    this.$errorState$inlined = errorState;
                    this.$resultState$inlined = resultState;
                    this.$sessionState$inlined = sessionState;
                }

                @Override
                public final Object invoke() {
                    androidx.lifecycle.k_2 lifecycleOwner = this.$lifecycleOwner;
                    Activity activity = this.$context;
                    // The argument order is loading, error, result, session, then activity and
                    // owner. This differs from the constructor order, so swapping them would mix
                    // up the states.
                    CreateBeautifyScreenKt.invokeAction(192, null, this.$loadingState$inlined, this.$errorState$inlined, this.$resultState$inlined, this.$sessionState$inlined, activity, lifecycleOwner);
                    return na.E_2.a;
                }
            }

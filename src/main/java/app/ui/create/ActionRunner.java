package app.ui.create;

import android.app.Activity;

            /**
             * Defers a secure launch. Each invocation passes the captured action with flag value
             * 128 to launchSecureAction, along with the four states, the activity and the owner.
             */
            public final class ActionRunner implements Ca.a_2 {
                public final Ca.a_2 $action;
                public final Activity $context;
                public final androidx.lifecycle.k_2 $lifecycleOwner;
                public final T0.l0_2 $errorState$inlined;
                public final T0.l0_2 $loadingState$inlined;
                public final T0.l0_2 $resultState$inlined;
                public final T0.l0_2 $sessionState$inlined;

                public ActionRunner(Ca.a_2 action, T0.l0_2 loadingState, T0.l0_2 errorState, T0.l0_2 resultState, T0.l0_2 sessionState, Activity activity, androidx.lifecycle.k_2 lifecycleOwner) {
                    this.$action = action;
                    this.$context = activity;
                    this.$lifecycleOwner = lifecycleOwner;
                    this.$loadingState$inlined = loadingState;
                    this.$errorState$inlined = errorState;
                    this.$resultState$inlined = resultState;
                    this.$sessionState$inlined = sessionState;
                }

                @Override
                public final Object invoke() {
                    Activity activity = this.$context;
                    Ca.a_2 action = this.$action;
                    androidx.lifecycle.k_2 lifecycleOwner = this.$lifecycleOwner;
                    // The state order here also differs from the constructor order. Only the
                    // argument order matters to the callee.
                    CreateSecurityScreenKt.launchSecureAction(128, action, this.$loadingState$inlined, this.$errorState$inlined, this.$resultState$inlined, this.$sessionState$inlined, activity, lifecycleOwner);
                    return na.E_2.a;
                }
            }

package app.ui.create;

import android.app.Activity;

            /**
             * Handles a slider change by storing the new step and then rerunning the same action
             * as the share launcher.
             */
            public final class SliderChangeHandler implements Ca.l_2 {
                public final T0.j0_2 $step$delegate;
                public final Activity $context;
                public final androidx.lifecycle.k_2 $lifecycleOwner;
                public final T0.l0_2 $errorState$inlined;
                public final T0.l0_2 $loadingState$inlined;
                public final T0.l0_2 $resultState$inlined;
                public final T0.l0_2 $sessionState$inlined;

                public SliderChangeHandler(T0.j0_2 step, T0.l0_2 loadingState, T0.l0_2 errorState, T0.l0_2 resultState, T0.l0_2 sessionState, Activity activity, androidx.lifecycle.k_2 lifecycleOwner) {
                    this.$step$delegate = step;
                    this.$context = activity;
                    this.$lifecycleOwner = lifecycleOwner;
                    this.$loadingState$inlined = loadingState;
                    this.$errorState$inlined = errorState;
                    this.$resultState$inlined = resultState;
                    this.$sessionState$inlined = sessionState;
                }

                @Override
                public final Object invoke(Object obj) {
                    // The Float is truncated toward zero, so 2.9 gives step 2 and -0.5 gives 0.
                    // The step must be written before invokeAction so that the action sees the new
                    // value.
                    this.$step$delegate.d((int) ((Float) obj).floatValue());
                    Activity activity = this.$context;
                    androidx.lifecycle.k_2 lifecycleOwner = this.$lifecycleOwner;
                    // Runs on every change, so dragging the slider triggers one action per
                    // reported value.
                    CreateBeautifyScreenKt.invokeAction(192, null, this.$loadingState$inlined, this.$errorState$inlined, this.$resultState$inlined, this.$sessionState$inlined, activity, lifecycleOwner);
                    return na.E_2.a;
                }
            }

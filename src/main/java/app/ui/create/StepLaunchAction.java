package app.ui.create;

import android.app.Activity;
import app.callback.ScanHomeScreenKt;
import app.callback.ScanIntent;
import app.scan.viewmodels.ScanHomeViewModel;

            /**
             * Steps a state and relaunches a flow. holder is an int state for case 0 and a
             * ScanHomeViewModel for any other index.
             */
            public final class StepLaunchAction implements Ca.a_2 {

                public final int caseIndex;
                public final Activity activity;
                public final Object holder;
                public final androidx.lifecycle.k_2 lifecycleOwner;
                public final T0.l0_2 state0;
                public final T0.l0_2 state1;
                public final T0.l0_2 state2;
                public final T0.l0_2 state3;

                public StepLaunchAction(Object holder, Activity activity, androidx.lifecycle.k_2 lifecycleOwner, T0.l0_2 state0, T0.l0_2 state1, T0.l0_2 state2, T0.l0_2 state3, int i) {
                    this.caseIndex = i;
                    this.holder = holder;
                    this.activity = activity;
                    this.lifecycleOwner = lifecycleOwner;
                    this.state0 = state0;
                    this.state1 = state1;
                    this.state2 = state2;
                    this.state3 = state3;
                }

                @Override
                public final Object invoke() {
                    switch (this.caseIndex) {
                        case 0:
                            T0.j0_2 intState = (T0.j0_2) this.holder;
                            // flips the value between 0 and 1
                            intState.d(intState.getIntValue() == 0 ? 1 : 0);
                            Activity activity = this.activity;
                            androidx.lifecycle.k_2 lifecycleOwner = this.lifecycleOwner;
                            CreateBeautifyScreenKt.invokeAction(192, null, this.state0, this.state1, this.state2, this.state3, activity, lifecycleOwner);
                            return na.E_2.a;
                        default:
                            ScanIntent.ToggleFlashlight toggleFlashlight = ScanIntent.ToggleFlashlight.INSTANCE;
                            ((ScanHomeViewModel) this.holder).onEvent(toggleFlashlight);
                            Activity activity2 = this.activity;
                            androidx.lifecycle.k_2 lifecycleOwner2 = this.lifecycleOwner;
                            // Uses the same 192 value and null action as case 0, but calls the
                            // scan screen helper instead.
                            ScanHomeScreenKt.launchScanFlow(192, null, this.state0, this.state1, this.state2, this.state3, activity2, lifecycleOwner2);
                            return na.E_2.a;
                    }
                }
            }

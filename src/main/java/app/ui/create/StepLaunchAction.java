/*
 * Runs one of two toggle-then-launch sequences, chosen by caseIndex, on a holder stored as Object.
 * Index 0 treats the holder as a MutableIntState, toggles it, then calls
 * CreateBeautifyScreenKt.invokeAction. Any other index treats it as a ScanHomeViewModel, sends it
 * ScanIntent.ToggleFlashlight, then calls ScanHomeScreenKt.launchScanFlow. Both launches receive
 * 192, null, the four captured states, the Activity and the Lifecycle, and in both the toggle
 * happens before the launch.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.callback.ScanHomeScreenKt;
import app.callback.ScanIntent;
import app.scan.viewmodels.ScanHomeViewModel;

            public final class StepLaunchAction implements Function0<Unit> {

                public final int caseIndex;
                public final Activity activity;
                /**
                 * Its type must match caseIndex: a MutableIntState for 0 and a ScanHomeViewModel
                 * otherwise. A mismatch throws ClassCastException in invoke() before anything is
                 * launched.
                 */
                public final Object holder;
                public final Lifecycle lifecycleOwner;
                /**
                 * state0 to state3 are passed positionally as the four state arguments of both
                 * launch calls, in the same order.
                 */
                public final MutableState state0;
                public final MutableState state1;
                public final MutableState state2;
                public final MutableState state3;

                public StepLaunchAction(Object holder, Activity activity, Lifecycle lifecycleOwner, MutableState state0, MutableState state1, MutableState state2, MutableState state3, int i) {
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
                public final Unit invoke() {
                    switch (this.caseIndex) {
                        case 0:
                            // The toggle maps 0 to 1 and any other value, such as 1, 2 or -1, to
                            // 0, so after one call the state holds 0 or 1.
                            MutableIntState intState = (MutableIntState) this.holder;
                            // flips the value between 0 and 1
                            intState.setIntValue(intState.getIntValue() == 0 ? 1 : 0);
                            Activity activity = this.activity;
                            Lifecycle lifecycleOwner = this.lifecycleOwner;
                            CreateBeautifyScreenKt.invokeAction(192, null, this.state0, this.state1, this.state2, this.state3, activity, lifecycleOwner);
                            return Unit.INSTANCE;
                        default:
                            // Negative and out-of-range indices also take this branch, as does any
                            // index other than 0.
                            ScanIntent.ToggleFlashlight toggleFlashlight = ScanIntent.ToggleFlashlight.INSTANCE;
                            ((ScanHomeViewModel) this.holder).onEvent(toggleFlashlight);
                            Activity activity2 = this.activity;
                            Lifecycle lifecycleOwner2 = this.lifecycleOwner;
                            ScanHomeScreenKt.launchScanFlow(192, null, this.state0, this.state1, this.state2, this.state3, activity2, lifecycleOwner2);
                            return Unit.INSTANCE;
                    }
                }
            }

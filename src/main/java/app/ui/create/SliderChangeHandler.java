/*
 * Handles a Float from a one-argument callback. It truncates the value to an int, stores it in the
 * captured MutableIntState, then calls CreateBeautifyScreenKt.invokeAction with 192, null, the
 * four captured states, the Activity and the Lifecycle. The store comes first, so invokeAction and
 * any reader of the int state already see the new step.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

            public final class SliderChangeHandler implements Function1<Float, Unit> {
                public final MutableIntState $step$delegate;
                public final Activity $context;
                public final Lifecycle $lifecycleOwner;
                public final MutableState $errorState$inlined;
                public final MutableState $loadingState$inlined;
                public final MutableState $resultState$inlined;
                public final MutableState $sessionState$inlined;

                /**
                 * Only the step state is used before the call; the other captured values are
                 * passed to invokeAction unchanged, activity and lifecycle after the four states.
                 */
                public SliderChangeHandler(MutableIntState step, MutableState loadingState, MutableState errorState, MutableState resultState, MutableState sessionState, Activity activity, Lifecycle lifecycleOwner) {
                    this.$step$delegate = step;
                    this.$context = activity;
                    this.$lifecycleOwner = lifecycleOwner;
                    this.$loadingState$inlined = loadingState;
                    this.$errorState$inlined = errorState;
                    this.$resultState$inlined = resultState;
                    this.$sessionState$inlined = sessionState;
                }

                @Override
                public final Unit invoke(Float obj) {
                    // The int cast truncates toward zero: 3.9 becomes 3 and -0.5 becomes 0. NaN
                    // becomes 0, and values beyond the int range clamp to Integer.MAX_VALUE or
                    // Integer.MIN_VALUE. A null argument throws NullPointerException before the
                    // state changes.
                    this.$step$delegate.setIntValue((int) ((Float) obj).floatValue());
                    Activity activity = this.$context;
                    Lifecycle lifecycleOwner = this.$lifecycleOwner;
                    CreateBeautifyScreenKt.invokeAction(192, null, this.$loadingState$inlined, this.$errorState$inlined, this.$resultState$inlined, this.$sessionState$inlined, activity, lifecycleOwner);
                    return Unit.INSTANCE;
                }
            }

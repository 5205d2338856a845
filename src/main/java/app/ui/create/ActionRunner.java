/*
 * Wraps a stored action as a Function0 callback. The constructor captures the action, four
 * MutableState holders, an Activity and a Lifecycle. Each invoke() hands all of them to
 * CreateSecurityScreenKt.launchSecureAction, always with 128 as the first argument, and returns
 * Unit. The states are held by reference, so whatever launchSecureAction writes into them is seen
 * by every other holder of the same objects.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

            public final class ActionRunner implements Function0<Unit> {
                public final Function0 $action;
                public final Activity $context;
                public final Lifecycle $lifecycleOwner;
                public final MutableState $errorState$inlined;
                public final MutableState $loadingState$inlined;
                public final MutableState $resultState$inlined;
                public final MutableState $sessionState$inlined;

                /**
                 * Parameters are stored unchanged. The state order loading, error, result, session
                 * is also the order invoke() passes them on, so swapping two state arguments at a
                 * call site silently swaps their roles.
                 */
                public ActionRunner(Function0 action, MutableState loadingState, MutableState errorState, MutableState resultState, MutableState sessionState, Activity activity, Lifecycle lifecycleOwner) {
                    this.$action = action;
                    this.$context = activity;
                    this.$lifecycleOwner = lifecycleOwner;
                    this.$loadingState$inlined = loadingState;
                    this.$errorState$inlined = errorState;
                    this.$resultState$inlined = resultState;
                    this.$sessionState$inlined = sessionState;
                }

                @Override
                public final Unit invoke() {
                    Activity activity = this.$context;
                    Function0 action = this.$action;
                    Lifecycle lifecycleOwner = this.$lifecycleOwner;
                    // The same references are passed on every call, so repeated invocations reuse
                    // one set of states.
                    CreateSecurityScreenKt.launchSecureAction(128, action, this.$loadingState$inlined, this.$errorState$inlined, this.$resultState$inlined, this.$sessionState$inlined, activity, lifecycleOwner);
                    return Unit.INSTANCE;
                }
            }

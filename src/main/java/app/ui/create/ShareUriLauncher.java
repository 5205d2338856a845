/*
 * Wraps a fixed call as a no-argument callback. Each invoke() calls
 * CreateBeautifyScreenKt.invokeAction with 192, null, the captured loading, error, result and
 * session states, the Activity and the Lifecycle, then returns Unit. Nothing about the invocation
 * reaches the call, so every invocation makes the same request. Whatever invokeAction writes into
 * the states is seen by everyone holding them.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

            public final class ShareUriLauncher implements Function0<Unit> {
                public final Lifecycle $lifecycleOwner;
                public final Activity $context;
                public final MutableState $errorState$inlined;
                public final MutableState $loadingState$inlined;
                public final MutableState $resultState$inlined;
                public final MutableState $sessionState$inlined;

                /**
                 * The constructor takes activity and lifecycle first, but invoke() passes them
                 * last, after the four states.
                 */
                public ShareUriLauncher(Activity activity, Lifecycle lifecycleOwner, MutableState loadingState, MutableState errorState, MutableState resultState, MutableState sessionState) {
                    this.$context = activity;
                    this.$lifecycleOwner = lifecycleOwner;
                    this.$loadingState$inlined = loadingState;
                    this.$errorState$inlined = errorState;
                    this.$resultState$inlined = resultState;
                    this.$sessionState$inlined = sessionState;
                }

                @Override
                public final Unit invoke() {
                    Lifecycle lifecycleOwner = this.$lifecycleOwner;
                    Activity activity = this.$context;
                    // The same 192 and null are passed by SliderChangeHandler and by case 0 of
                    // StepLaunchAction, so all three make identical invokeAction calls when given
                    // the same captured values.
                    CreateBeautifyScreenKt.invokeAction(192, null, this.$loadingState$inlined, this.$errorState$inlined, this.$resultState$inlined, this.$sessionState$inlined, activity, lifecycleOwner);
                    return Unit.INSTANCE;
                }
            }

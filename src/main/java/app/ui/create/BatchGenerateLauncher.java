/*
 * Decides which background coroutine to start when the callback fires. If the captured
 * ScreenAction is BatchGenerate, it launches ScanLinesCoroutine with the success callback;
 * otherwise it launches ProcessResultCoroutine with the mode and the failure callback. Both are
 * launched in the captured CoroutineScope on Dispatchers.IO with CoroutineStart.DEFAULT, so
 * invoke() returns Unit while the work is still running. Either coroutine receives the same flag,
 * view model, scope, Activity, LifecycleOwner and loading, error, result and session states, so
 * both branches act on shared state objects.
 */
package app.ui.create;

import action.ScreenAction;
import android.app.Activity;
import app.create.viewmodel.CreateProcessViewModel;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

            public final class BatchGenerateLauncher implements Function0 {
                public final CreateProcessViewModel $generator;
                public final ScreenAction $mode;
                /**
                 * onFailure reaches only the non-batch branch and onSuccess only the batch branch,
                 * so each coroutine gets exactly one of the two callbacks.
                 */
                public final Function1 $onFailure;
                public final Function1 $onSuccess;
                public final CoroutineScope $scope;
                public final Activity $context;
                public final LifecycleOwner $lifecycleOwner;
                public final MutableState $errorState$inlined;
                public final MutableState $flag;
                public final MutableState $loadingState$inlined;
                public final MutableState $resultState$inlined;
                public final MutableState $sessionState$inlined;

                public BatchGenerateLauncher(Function1 onSuccess, Function1 onFailure, ScreenAction mode, CreateProcessViewModel generator, CoroutineScope scope, MutableState flag, MutableState loadingState, MutableState errorState, MutableState resultState, MutableState sessionState, Activity activity, LifecycleOwner lifecycleOwner) {
                    this.$flag = flag;
                    this.$mode = mode;
                    this.$generator = generator;
                    this.$onSuccess = onSuccess;
                    this.$context = activity;
                    this.$lifecycleOwner = lifecycleOwner;
                    this.$loadingState$inlined = loadingState;
                    this.$errorState$inlined = errorState;
                    this.$resultState$inlined = resultState;
                    this.$sessionState$inlined = sessionState;
                    this.$onFailure = onFailure;
                    this.$scope = scope;
                }

                @Override
                public final Object invoke() {
                    ScreenAction batchGenerate = ScreenAction.BatchGenerate;
                    CoroutineScope scope = this.$scope;
                    CreateProcessViewModel generator = this.$generator;
                    Function1 onSuccess = this.$onSuccess;
                    Activity activity = this.$context;
                    MutableState errorState = this.$errorState$inlined;
                    MutableState resultState = this.$resultState$inlined;
                    MutableState sessionState = this.$sessionState$inlined;
                    Function1 onFailure = this.$onFailure;
                    ScreenAction mode = this.$mode;
                    MutableState flag = this.$flag;
                    LifecycleOwner lifecycleOwner = this.$lifecycleOwner;
                    MutableState loadingState = this.$loadingState$inlined;
                    // The check uses ==, so only the very BatchGenerate instance selects the first
                    // branch. Any other mode, null included, goes to ProcessResultCoroutine.
                    if (mode == batchGenerate) {
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // launch does not wait for the coroutine. It runs on the IO dispatcher
                        // within the captured scope, so cancelling that scope also cancels it.
                        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ScanLinesCoroutine(flag, generator, scope, onSuccess, activity, lifecycleOwner, loadingState, errorState, resultState, sessionState));
                    } else {
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // Unlike the batch branch, mode is forwarded here, and onFailure is passed
                        // in place of onSuccess.
                        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ProcessResultCoroutine(flag, mode, generator, scope, onFailure, activity, lifecycleOwner, loadingState, errorState, resultState, sessionState));
                    }
                    // Returned right away, before either coroutine has finished.
                    return Unit.INSTANCE;
                }
            }

package app.ui.create;

import action.ScreenAction;
import android.app.Activity;
import app.create.viewmodel.CreateProcessViewModel;

            /**
             * Starts generation on the captured scope. The BatchGenerate mode takes the scan path
             * with onSuccess, and any other mode takes the process path with onFailure. Each path
             * therefore receives only one of the two callbacks.
             */
            public final class BatchGenerateLauncher implements Ca.a_2 {
                public final CreateProcessViewModel $generator;
                public final ScreenAction $mode;
                public final Ca.l_2 $onFailure;
                public final Ca.l_2 $onSuccess;
                public final Sa.c_2 $scope;
                public final Activity $context;
                public final androidx.lifecycle.k_2 $lifecycleOwner;
                public final T0.l0_2 $errorState$inlined;
                public final T0.l0_2 $flag;
                public final T0.l0_2 $loadingState$inlined;
                public final T0.l0_2 $resultState$inlined;
                public final T0.l0_2 $sessionState$inlined;

                public BatchGenerateLauncher(Ca.l_2 onSuccess, Ca.l_2 onFailure, ScreenAction mode, CreateProcessViewModel generator, Sa.c_2 scope, T0.l0_2 flag, T0.l0_2 loadingState, T0.l0_2 errorState, T0.l0_2 resultState, T0.l0_2 sessionState, Activity activity, androidx.lifecycle.k_2 lifecycleOwner) {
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
                    Sa.c_2 scope = this.$scope;
                    CreateProcessViewModel generator = this.$generator;
                    Ca.l_2 onSuccess = this.$onSuccess;
                    Activity activity = this.$context;
                    T0.l0_2 errorState = this.$errorState$inlined;
                    T0.l0_2 resultState = this.$resultState$inlined;
                    T0.l0_2 sessionState = this.$sessionState$inlined;
                    Ca.l_2 onFailure = this.$onFailure;
                    ScreenAction mode = this.$mode;
                    T0.l0_2 flag = this.$flag;
                    androidx.lifecycle.k_2 lifecycleOwner = this.$lifecycleOwner;
                    T0.l0_2 loadingState = this.$loadingState$inlined;
                    // Modes are compared by identity, which is valid for enum constants.
                    if (mode == batchGenerate) {
                        Ua.c_2 dispatcher = Na.X_2.a;
                        // The dispatcher local is unused; Ua.b.b is the context actually passed.
                        // The trailing 2 is forwarded as given. The coroutine is launched and not
                        // awaited, so invoke returns at once.
                        Na.f_2.c(scope, Ua.b.b, new ScanLinesCoroutine(flag, generator, scope, onSuccess, activity, lifecycleOwner, loadingState, errorState, resultState, sessionState, null), 2);
                    } else {
                        Ua.c_2 dispatcher = Na.X_2.a;
                        // Only this path receives the mode, so the coroutine can tell which
                        // non-batch action it is running.
                        Na.f_2.c(scope, Ua.b.b, new ProcessResultCoroutine(flag, mode, generator, scope, onFailure, activity, lifecycleOwner, loadingState, errorState, resultState, sessionState, null), 2);
                    }
                    return na.E_2.a;
                }
            }

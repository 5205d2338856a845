/*
 * Starts the save work when the callback fires. invoke() builds a SecurityScreenSaveCoroutine from
 * every captured value and passes it to Na.f_2.c, together with the captured scope, the context
 * Sa.o_2.a and the number 2, then returns na.E_2.a. The constructor only stores its eighteen
 * arguments. Its twelve T0.l0_2 holders are passed on by reference, so the coroutine writes into
 * the same objects the caller holds.
 */
package app.ui.create;

import android.app.Activity;
import app.entity.CodeCreatedEntity;
import app.create.viewmodel.CreateSecurityViewModel;

            public final class GenerateJobLauncher implements Ca.a_2 {
                public final Ca.a_2 $action;
                public final Activity $context;
                public final androidx.lifecycle.k_2 $lifecycleOwner;
                public final Sa.c_2 $scope;
                public final CodeCreatedEntity $createCodeUseCase;
                public final CreateSecurityViewModel $viewModel;
                public final T0.l0_2 $action$inlined;
                public final T0.l0_2 $cancelState;
                public final T0.l0_2 $doneState;
                public final T0.l0_2 $errorState;
                public final T0.l0_2 $exportTrigger;
                public final T0.l0_2 $fileState;
                public final T0.l0_2 $lastAction;
                public final T0.l0_2 $loadingState;
                public final T0.l0_2 $progressState;
                public final T0.l0_2 $publishState;
                public final T0.l0_2 $resultState;
                public final T0.l0_2 $sessionState;

                /**
                 * Arguments arrive in a different order from the one the coroutine receives them
                 * in. For example, scope is fourth here, but it is second in the coroutine call,
                 * right after action.
                 */
                public GenerateJobLauncher(Ca.a_2 action, CodeCreatedEntity codeCreatedEntity, CreateSecurityViewModel viewModel, Sa.c_2 scope, T0.l0_2 lastAction, T0.l0_2 loadingState, T0.l0_2 errorState, T0.l0_2 resultState, T0.l0_2 progressState, T0.l0_2 cancelState, T0.l0_2 doneState, T0.l0_2 sessionState, T0.l0_2 fileState, T0.l0_2 exportTrigger, T0.l0_2 publishState, T0.l0_2 actionState, Activity activity, androidx.lifecycle.k_2 lifecycleOwner) {
                    this.$action = action;
                    this.$createCodeUseCase = codeCreatedEntity;
                    this.$viewModel = viewModel;
                    this.$lastAction = lastAction;
                    this.$loadingState = loadingState;
                    this.$errorState = errorState;
                    this.$resultState = resultState;
                    this.$progressState = progressState;
                    this.$cancelState = cancelState;
                    this.$doneState = doneState;
                    this.$sessionState = sessionState;
                    this.$fileState = fileState;
                    this.$context = activity;
                    this.$lifecycleOwner = lifecycleOwner;
                    this.$exportTrigger = exportTrigger;
                    this.$publishState = publishState;
                    // actionState, a T0.l0_2, goes into $action$inlined, while $action holds the
                    // Ca.a_2 callback. The coroutine gets both in separate slots, first and next
                    // to last.
                    this.$action$inlined = actionState;
                    this.$scope = scope;
                }

                @Override
                public final Object invoke() {
                    Ua.c_2 dispatcher = Na.X_2.a;
                    Oa.e_2 context = Sa.o_2.a;
                    Sa.c_2 scope = this.$scope;
                    // Arguments are positional, so reordering states here changes which state the
                    // coroutine treats as loading, error, progress and so on. The last argument is
                    // always null.
                    Na.f_2.c(scope, context, new SecurityScreenSaveCoroutine(this.$action, scope, this.$viewModel, this.$createCodeUseCase, this.$lastAction, this.$loadingState, this.$errorState, this.$resultState, this.$progressState, this.$cancelState, this.$doneState, this.$sessionState, this.$context, this.$lifecycleOwner, this.$fileState, this.$exportTrigger, this.$publishState, this.$action$inlined, null), 2);
                    return na.E_2.a;
                }
            }

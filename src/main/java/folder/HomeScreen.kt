package folder

import Q0.t5_2
import android.app.Activity
import android.net.Uri
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import dialogs.ResultDialogStateInit
import keys.PageKeys
import loading.LoadingScreen
import loading.ProgressScreen
import navigation.BackNavigator
import pages.PageKey
import progress.ProgressStateInit
import shared.BackPendingStateInit
import shared.ConfirmDialogStateInit
import shared.ExitEditStateInit
import shared.FolderIdInit
import shared.HideConfirmDialogAction
import shared.HideResultDialogAction
import shared.ResultMessageStateInit
import shared.ResultNameStateInit
import shared.ResultUriStateInit
import shared.TargetIdStateInit
import shared.TipStateInit
import shared.UnselectStateInit
import tips.TipDialog
import viewmodel.CreateItem
import viewmodel.CreateListState
import viewmodel.CreateListViewModel
import viewmodel.ResultViewModel
import viewmodel.ScanItem
import viewmodel.ScanListState
import viewmodel.ScanListViewModel
import widget.ExitEditDialog
import widget.WarningDismissAction

fun Content(
    type: Int,
    onBack: Ca.a_2<*>,
    gotoCreateHome: Ca.a_2<*>,
    gotoScanHome: Ca.a_2<*>,
    gotoCreateResult: Ca.l_2<*, *>,
    gotoScanResult: Ca.l_2<*, *>,
    gotoCreateFolder: Ca.a_2<*>,
    gotoOpenFolder: Ca.l_2<*, *>,
    onFolderAction: Ca.l_2<*, *>?,
    parentComposer: T0.j_2,
    changed: Int
) {
    val composer = parentComposer.i(-568741851)
    // onBack is always tested here, while the later callbacks are tested only when the caller's
    // changed bits for them are clear, so the caller's known state is not recomputed.
    var dirty = (if (composer.y(onBack)) 32 else 16) or changed
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.y(gotoCreateHome)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.y(gotoScanHome)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.y(gotoCreateResult)) 16384 else 8192)
    }
    // Each argument takes two flag bits: the higher bit means it changed since the last call, the
    // lower means it did not. For example gotoCreateFolder adds 1048576 if changed, otherwise
    // 524288.
    val flags = (if ((0x30000 and changed) == 0) dirty or (if (composer.y(gotoScanResult)) 131072 else 65536) else dirty) or
        (if (composer.y(gotoCreateFolder)) 1048576 else 524288) or
        (if (composer.y(gotoOpenFolder)) 8388608 else 4194304) or
        (if (composer.y(onFolderAction)) 67108864 else 33554432)
    // Skip when no parameter changed and the composer allows skipping.
    if ((flags and 0x2492493) == 38347922 && composer.j()) {
        composer.D()
    } else {
        val empty = T0.j_2.a_2.a
        val cachedScope = composer.w()
        // The coroutine scope is remembered on first composition and reused after that, so work
        // launched from later actions stays tied to this call site's lifetime.
        val ct: Sa.c_2 = ((if (cachedScope === empty) b2.b.f(T0.P_2.g(composer), composer) else cachedScope) as T0.B_2).a

        composer.L(1849434622)
        // Every remembered value follows the same pattern: read the slot, and only when it holds
        // the empty marker create the value and store it, so it survives recomposition.
        var folderIdInit = composer.w()
        if (folderIdInit === empty) {
            folderIdInit = FolderIdInit(1)
            composer.p(folderIdInit)
        }
        composer.V(false)
        val addToFolderId = G7.a_2.E(arrayOf<Any>(), null, folderIdInit as Ca.a_2<*>, composer, 3072, 6) as T0.j0_2

        composer.L(1849434622)
        var unselectInit = composer.w()
        if (unselectInit === empty) {
            unselectInit = UnselectStateInit(4)
            composer.p(unselectInit)
        }
        composer.V(false)
        val unselectInFolder = G7.a_2.E(arrayOf<Any>(), null, unselectInit as Ca.a_2<*>, composer, 3072, 6) as T0.l0_2<*>

        // type 0 selects the create history; any other value falls through to the scan history,
        // and the same split picks the list view model and its state below.
        val pageKey: PageKey = if (type == 0) PageKeys.createHistory else PageKeys.scanHistory
        val listViewModel: androidx.lifecycle.S_2
        if (type == 0) {
            composer.L(258447530)
            composer.v(1729797275)
            // Without a ViewModelStoreOwner in scope the screen cannot build its view models, so
            // this throws instead of carrying on.
            val owner = a3.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = if (owner is androidx.lifecycle.i_2) owner.defaultViewModelCreationExtras else Z2.a_2.a_3.b
            val created = a3.b.a(CreateListViewModel::class, owner, null, extras, composer)
            composer.V(false)
            listViewModel = created as CreateListViewModel
            composer.V(false)
        } else {
            composer.L(258504012)
            composer.v(1729797275)
            val owner = a3.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = if (owner is androidx.lifecycle.i_2) owner.defaultViewModelCreationExtras else Z2.a_2.a_3.b
            val created = a3.b.a(ScanListViewModel::class, owner, null, extras, composer)
            composer.V(false)
            listViewModel = created as ScanListViewModel
            composer.V(false)
        }

        composer.v(1729797275)
        val owner = a3.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = if (owner is androidx.lifecycle.i_2) owner.defaultViewModelCreationExtras else Z2.a_2.a_3.b
        // The result view model comes from the same owner as the list view model, so both share
        // that owner's lifetime.
        val createdResult = a3.b.a(ResultViewModel::class, owner, null, extras, composer)
        composer.V(false)
        val viewmodel = createdResult as ResultViewModel
        val collectResultAction = B2.g_2.l(viewmodel.resultFlow, composer)

        composer.L(-1633490746)
        val viewmodelChanged = composer.y(viewmodel)
        var collectEffect = composer.w()
        // The collecting effect is rebuilt when the view model instance changes; otherwise the
        // stored one is kept so collection is not restarted.
        if (viewmodelChanged || collectEffect === empty) {
            collectEffect = CollectResultEffect(viewmodel, type, null)
            composer.p(collectEffect)
        }
        composer.V(false)
        T0.P_2.d(collectEffect as Ca.p_2<*, *, *>, composer, type)

        val folders: List<*>
        if (type == 0) {
            composer.L(258914204)
            folders = (B2.g_2.l((listViewModel as CreateListViewModel).state, composer).value as CreateListState).items
            composer.V(false)
        } else {
            composer.L(259111302)
            folders = (B2.g_2.l((listViewModel as ScanListViewModel).state, composer).value as ScanListState).items
            composer.V(false)
        }
        // Counts entries of either item type whose selected flag is set; anything that is neither
        // type counts as zero, so an empty list gives 0.
        val novisiteCount = folders.count { folder ->
            if (folder is CreateItem) folder.selected else if (folder is ScanItem) folder.selected else false
        }

        composer.L(1849434622)
        var exitEditInit = composer.w()
        if (exitEditInit === empty) {
            exitEditInit = ExitEditStateInit(3)
            composer.p(exitEditInit)
        }
        composer.V(false)
        val displayExitEdit = G7.a_2.E(arrayOf<Any>(), null, exitEditInit as Ca.a_2<*>, composer, 3072, 6) as T0.l0_2<*>

        composer.L(-1224400529)
        // The exit-edit confirmation is rebuilt whenever the count, scope, list, view model or
        // either state holder changes, so it never acts on a stale selection.
        val confirmKeysChanged = composer.d(novisiteCount) or composer.y(ct) or composer.y(folders) or
            composer.y(listViewModel) or composer.K(unselectInFolder) or composer.K(displayExitEdit)
        var confirmExitEdit = composer.w()
        if (confirmKeysChanged || confirmExitEdit === empty) {
            confirmExitEdit = ConfirmExitEditAction(type, ct, displayExitEdit, novisiteCount, folders, listViewModel, unselectInFolder)
            composer.p(confirmExitEdit)
        }
        composer.V(false)
        ExitEditDialog.show(displayExitEdit, novisiteCount, null, confirmExitEdit as Ca.a_2<*>, composer, 0, 4)

        val activity = composer.M(AndroidCompositionLocals_androidKt.b_4) as Activity

        composer.L(-1633490746)
        val enterKeysChanged = composer.y(pageKey) or composer.y(activity)
        var enterEffect = composer.w()
        if (enterKeysChanged || enterEffect === empty) {
            enterEffect = PageEnterEffect(pageKey, activity, null)
            composer.p(enterEffect)
        }
        composer.V(false)
        // The enter effect is keyed on a constant, so it runs once for this composition and
        // relaunches only when the effect object itself is replaced.
        T0.P_2.d(enterEffect as Ca.p_2<*, *, *>, composer, na.E_2.a)

        val lifecycle: androidx.lifecycle.k_2 = composer.M(Y2.b.a_5).lifecycle

        composer.L(1849434622)
        var backPendingInit = composer.w()
        if (backPendingInit === empty) {
            backPendingInit = BackPendingStateInit(2)
            composer.p(backPendingInit)
        }
        composer.V(false)
        val backPending = G7.a_2.E(arrayOf<Any>(), null, backPendingInit as Ca.a_2<*>, composer, 3072, 6) as T0.l0_2<*>

        composer.L(1849434622)
        var tipInit = composer.w()
        if (tipInit === empty) {
            tipInit = TipStateInit(2)
            composer.p(tipInit)
        }
        composer.V(false)
        val showTip = G7.a_2.E(arrayOf<Any>(), null, tipInit as Ca.a_2<*>, composer, 3072, 6) as T0.l0_2<*>

        composer.L(-1099953945)
        if (showTip.value as Boolean) {
            composer.L(5004770)
            val tipChanged = composer.K(showTip)
            var dismissTip = composer.w()
            if (tipChanged || dismissTip === empty) {
                dismissTip = DismissTipAction(showTip, 1)
                composer.p(dismissTip)
            }
            composer.V(false)
            TipDialog.show(2131886229, 6, dismissTip as Ca.a_2<*>, composer)
        }
        composer.V(false)

        composer.L(1849434622)
        var loadingInit = composer.w()
        if (loadingInit === empty) {
            loadingInit = LoadingStateInit()
            composer.p(loadingInit)
        }
        composer.V(false)
        val showLoading = G7.a_2.E(arrayOf<Any>(), null, loadingInit as Ca.a_2<*>, composer, 3072, 6) as T0.l0_2<*>

        composer.L(1849434622)
        var progressInit = composer.w()
        if (progressInit === empty) {
            progressInit = ProgressStateInit(3)
            composer.p(progressInit)
        }
        composer.V(false)
        val showProgress = G7.a_2.E(arrayOf<Any>(), null, progressInit as Ca.a_2<*>, composer, 3072, 6) as T0.l0_2<*>

        // Loading takes precedence over progress, and both replace the whole page, including the
        // back handler, while they are shown.
        if (showLoading.value as Boolean) {
            composer.L(261832854)
            LoadingScreen.show(false, composer, 0, 1)
            composer.V(false)
        } else if (showProgress.value as Boolean) {
            composer.L(261898202)
            ProgressScreen.show(false, composer, 0, 1)
            composer.V(false)
        } else {
            composer.L(262794877)
            composer.L(-1224400529)
            // The test (flags and 0x70) == 32 is true when onBack changed, so the back action is
            // rebuilt along with any change to the states it reads.
            val backKeysChanged = ((flags and 0x70) == 32) or (composer.K(unselectInFolder) or composer.y(activity) or
                composer.y(lifecycle) or composer.K(backPending) or composer.K(showTip) or composer.K(showLoading) or
                composer.K(showProgress) or composer.y(pageKey))
            var backPress = composer.w()
            if (backKeysChanged || backPress === empty) {
                backPress = BackPressAction(onBack, unselectInFolder, backPending, showTip, showLoading, showProgress, activity, lifecycle, pageKey)
                composer.p(backPress)
            }
            composer.V(false)
            K2.j_2.c(false, backPress as Ca.a_2<*>, composer, 0)

            composer.L(1849434622)
            var menuInit = composer.w()
            if (menuInit === empty) {
                menuInit = MenuStateInit(1)
                composer.p(menuInit)
            }
            composer.V(false)
            val menuExpanded = G7.a_2.E(arrayOf<Any>(), null, menuInit as Ca.a_2<*>, composer, 3072, 6) as T0.l0_2<*>

            composer.L(1849434622)
            var warningInit = composer.w()
            if (warningInit === empty) {
                warningInit = WarningStateInit(1)
                composer.p(warningInit)
            }
            composer.V(false)
            val showWarning = G7.a_2.E(arrayOf<Any>(), null, warningInit as Ca.a_2<*>, composer, 3072, 6) as T0.l0_2<*>

            composer.L(1849434622)
            var targetIdInit = composer.w()
            if (targetIdInit === empty) {
                targetIdInit = TargetIdStateInit(1)
                composer.p(targetIdInit)
            }
            composer.V(false)
            val targetFolderId = G7.a_2.E(arrayOf<Any>(), null, targetIdInit as Ca.a_2<*>, composer, 3072, 6) as T0.j0_2

            composer.L(1849434622)
            var confirmDialogInit = composer.w()
            if (confirmDialogInit === empty) {
                confirmDialogInit = ConfirmDialogStateInit(2)
                composer.p(confirmDialogInit)
            }
            composer.V(false)
            val showConfirmDialog = G7.a_2.E(arrayOf<Any>(), null, confirmDialogInit as Ca.a_2<*>, composer, 3072, 6) as T0.l0_2<*>

            composer.L(1849434622)
            var resultUriInit = composer.w()
            if (resultUriInit === empty) {
                resultUriInit = ResultUriStateInit(2)
                composer.p(resultUriInit)
            }
            composer.V(false)
            val resultUri = G7.a_2.E(arrayOf<Any>(), null, resultUriInit as Ca.a_2<*>, composer, 3072, 6) as T0.l0_2<*>

            composer.L(1849434622)
            var resultNameInit = composer.w()
            if (resultNameInit === empty) {
                resultNameInit = ResultNameStateInit(2)
                composer.p(resultNameInit)
            }
            composer.V(false)
            val resultName = G7.a_2.E(arrayOf<Any>(), null, resultNameInit as Ca.a_2<*>, composer, 3072, 6) as T0.l0_2<*>

            composer.L(1849434622)
            var resultDialogInit = composer.w()
            if (resultDialogInit === empty) {
                resultDialogInit = ResultDialogStateInit(2)
                composer.p(resultDialogInit)
            }
            composer.V(false)
            val showResultDialog = G7.a_2.E(arrayOf<Any>(), null, resultDialogInit as Ca.a_2<*>, composer, 3072, 6) as T0.l0_2<*>

            composer.L(1849434622)
            var resultMessageInit = composer.w()
            if (resultMessageInit === empty) {
                resultMessageInit = ResultMessageStateInit(1)
                composer.p(resultMessageInit)
            }
            composer.V(false)
            val resultMessage = G7.a_2.E(arrayOf<Any>(), null, resultMessageInit as Ca.a_2<*>, composer, 3072, 6) as T0.l0_2<*>

            composer.L(-1099884973)
            if (showConfirmDialog.value as Boolean) {
                composer.L(5004770)
                val confirmDialogChanged = composer.K(showConfirmDialog)
                var hideConfirm = composer.w()
                if (confirmDialogChanged || hideConfirm === empty) {
                    hideConfirm = HideConfirmDialogAction(showConfirmDialog, 1)
                    composer.p(hideConfirm)
                }
                composer.V(false)
                val confirmButton = ConfirmDialogButton(type, ct, targetFolderId, showConfirmDialog, showWarning, unselectInFolder,
                    resultUri, resultName, resultMessage, showResultDialog, activity, folders)
                Q0.p_2.a(hideConfirm as Ca.a_2<*>, b1.b.c(-1634219756, confirmButton, composer), null,
                    b1.b.c(-547260206, ConfirmDialogDismissButton(showConfirmDialog), composer),
                    DialogIcons.confirmIcon, b1.b.c(-1064304529, ConfirmDialogTitle(novisiteCount, folders, unselectInFolder), composer),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 0, 16276)
            }
            composer.V(false)

            composer.L(-1099568930)
            if (showWarning.value as Boolean) {
                composer.L(1849434622)
                var dismissWarning = composer.w()
                if (dismissWarning === empty) {
                    dismissWarning = WarningDismissAction(3)
                    composer.p(dismissWarning)
                }
                composer.V(false)
                TipDialog.show(2131886458, 54, dismissWarning as Ca.a_2<*>, composer)
            }
            composer.V(false)

            composer.L(-1099545481)
            // The result dialog needs both its visibility flag and a non-null URI; if the URI is
            // null it stays hidden even when the flag is set.
            if (showResultDialog.value as Boolean && (resultUri.value as Uri?) != null) {
                composer.L(5004770)
                val resultDialogChanged = composer.K(showResultDialog)
                var hideResult = composer.w()
                if (resultDialogChanged || hideResult === empty) {
                    hideResult = HideResultDialogAction(showResultDialog, 3)
                    composer.p(hideResult)
                }
                composer.V(false)
                Q0.p_2.a(hideResult as Ca.a_2<*>,
                    b1.b.c(843949004, ResultDialogButton(showResultDialog, resultUri, resultMessage, activity), composer), null,
                    b1.b.c(1735023626, ResultDialogDismissButton(showResultDialog), composer), DialogIcons.resultIcon,
                    b1.b.c(-1223331737, ResultDialogTitle(resultMessage, resultName), composer), null, 0L, 0L, 0L, 0L, 0.0f,
                    null, composer, 1772592, 0, 16276)
            }
            composer.V(false)

            val topBar = b1.b.c(-1785133307,
                HomeTopBar(type, unselectInFolder, activity, lifecycle, backPending, showTip, showLoading, showProgress,
                    pageKey, onBack, folders, listViewModel, menuExpanded, displayExitEdit, novisiteCount, addToFolderId,
                    targetFolderId, showConfirmDialog), composer)
            val insets = G7.a_2.w(composer)
            // The content is given the window insets with flag 16, together with the top bar and
            // the page body built from all of the shared state above.
            t5_2.a(null, topBar, null, null, null, 0, 0L, 0L, y0.Y_2(insets, 16),
                b1.b.c(1533118224,
                    HomeContent(type, folders, unselectInFolder, activity, lifecycle, backPending, showTip, showLoading,
                        showProgress, pageKey, listViewModel, gotoCreateResult, gotoScanResult, onFolderAction,
                        gotoCreateHome, gotoScanHome, gotoCreateFolder, gotoOpenFolder, addToFolderId,
                        collectResultAction), composer), composer, 805306416, 253)
            composer.V(false)
        }
    }
    // If a restart scope exists, it is given a lambda that calls Content again with the same
    // arguments, so this function can be recomposed by itself.
    val endScope: T0.D0_2? = composer.X()
    if (endScope != null) {
        endScope.d = ContentRestart(type, onBack, gotoCreateHome, gotoScanHome, gotoCreateResult, gotoScanResult,
            gotoCreateFolder, gotoOpenFolder, onFolderAction, changed)
    }
}

fun setChecked(state: T0.l0_2<Boolean>, value: Boolean) {
    state.value = value
}

fun isChecked(state: T0.l0_2<Boolean>): Boolean {
    return state.value
}

fun setExpanded(state: T0.l0_2<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Runs the back navigation once at once with a final argument of false, instead of holding the
 * action for later.
 */
fun runAction(onBack: Ca.a_2<*>, backPending: T0.l0_2<*>, showTip: T0.l0_2<*>, showLoading: T0.l0_2<*>, showProgress: T0.l0_2<*>, activity: Activity, lifecycle: androidx.lifecycle.k_2, pageKey: PageKey) {
    BackNavigator.create(onBack, backPending, showTip, showLoading, showProgress, activity, lifecycle, pageKey, false)
        .invoke()
}

fun setDismissed(state: T0.l0_2<Boolean>, value: Boolean) {
    state.value = value
}

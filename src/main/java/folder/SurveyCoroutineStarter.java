package folder;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.folder.viewmodel.FolderDetailViewModel;

/**
 * Starts collecting the selected ids on the IO dispatcher and closes the flag right away, without
 * waiting for that work.
 */
public final class SurveyCoroutineStarter implements Function0 {
    public final Sa.c_2 scope;
    public final MutableState flag;
    public final int mode;
    public final FolderDetailViewModel config;
    public final MutableState stateOne;
    public final MutableState stateTwo;

    public SurveyCoroutineStarter(
            Sa.c_2 scope, MutableState flag, int mode, FolderDetailViewModel config,
            MutableState stateOne, MutableState stateTwo) {
        this.scope = scope;
        this.flag = flag;
        this.mode = mode;
        this.config = config;
        this.stateOne = stateOne; this.stateTwo = stateTwo;
    }

    @Override
    public final Object invoke() {
        Ua.c_2 dispatcher = Na.X_2.a;
        Ua.b ioDispatcher = Ua.b.b;
        FolderDetailViewModel config = this.config;
        MutableState stateOne = this.stateOne;
        MutableState stateTwo = this.stateTwo;
        int mode = this.mode;
        // The trailing null is the continuation slot, so the collector starts a fresh run.
        SelectedIdsCollector collector = new SelectedIdsCollector(mode, config, stateOne, stateTwo, null);
        // The 2 flags only the dispatcher as given, so the default start mode applies.
        Na.f_2.c(scope, ioDispatcher, collector, 2);
        Boolean bool = Boolean.FALSE;
        // Cleared immediately after launch, so the UI closes even while the collection is still
        // running.
        flag.setValue(bool);
        return Unit.INSTANCE;
    }
}

/*
 * Builds a SelectedIdsCollector from the mode, the view model and two states, launches it in the
 * given scope on the IO dispatcher, and then clears a boolean flag.
 */
package folder;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.folder.viewmodel.FolderDetailViewModel;

public final class SurveyCoroutineStarter implements Function0 {
    public final CoroutineScope scope;
    public final MutableState flag;
    public final int mode;
    public final FolderDetailViewModel config;
    public final MutableState stateOne;
    public final MutableState stateTwo;

    public SurveyCoroutineStarter(
            CoroutineScope scope, MutableState flag, int mode, FolderDetailViewModel config,
            MutableState stateOne, MutableState stateTwo) {
        this.scope = scope;
        this.flag = flag;
        this.mode = mode;
        this.config = config;
        this.stateOne = stateOne; this.stateTwo = stateTwo;
    }

    @Override
    public final Object invoke() {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        FolderDetailViewModel config = this.config;
        MutableState stateOne = this.stateOne;
        MutableState stateTwo = this.stateTwo;
        int mode = this.mode;
        SelectedIdsCollector collector = new SelectedIdsCollector(mode, config, stateOne, stateTwo);
        // launch returns at once, so the collector runs concurrently and may still be working
        // after this method has returned.
        BuildersKt.launch(scope, ioDispatcher, CoroutineStart.DEFAULT, collector);
        Boolean bool = Boolean.FALSE;
        // The flag is set to false straight after launch without waiting for the job, so anything
        // bound to it updates before the work completes.
        flag.setValue(bool);
        return Unit.INSTANCE;
    }
}

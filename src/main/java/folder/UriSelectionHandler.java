/*
 * Two-purpose Function2 whose mode is fixed by the constructor used: the MutableState constructor
 * gives mode 0, which applies a picked Uri and name to screen state, and the list constructor
 * gives mode 1, which renders CrossroadScreen as Compose content. The five Object fields hold
 * states in mode 0 and screen inputs in mode 1, and each branch casts them back.
 */
package folder;

import androidx.compose.ui.layout.ContentScale;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ads2.CrossroadScreenKt;
import app.ads2.OnboardingScreen;

public final class UriSelectionHandler implements Function2 {
    public final int mode;
    /**
     * Typed Object because it holds a MutableState in mode 0 and the item ArrayList in mode 1; the
     * other four fields are reused the same way.
     */
    public final Object loadingState;
    public final Object uriState;
    public final Object nameState;
    public final Object errorState;
    public final Object flagState;

    public UriSelectionHandler(MutableState loadingState, MutableState uriState, MutableState nameState, MutableState errorState, MutableState flagState) {
        this.mode = 0;
        this.loadingState = loadingState;
        this.uriState = uriState;
        this.nameState = nameState;
        this.errorState = errorState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Any mode other than 0 goes to the default branch, which only the list constructor's mode
        // 1 reaches.
        switch (this.mode) {
            // Picked uri and name
            case 0: {
                Uri uri = (Uri) a;
                String name = (String) b;
                FolderDetailScreenKt.setBooleanState((MutableState<Boolean>) this.loadingState, false);
                ((MutableState<Uri>) this.uriState).setValue(uri);
                ((MutableState<String>) this.nameState).setValue(name);
                ((MutableState<String>) this.errorState).setValue(null);
                FolderDetailScreenKt.setBooleanState((MutableState<Boolean>) this.flagState, true);
                return Unit.INSTANCE;
            }
            // Composable content
            default: {
                Composer composer = (Composer) a;
                ((Integer) b).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ArrayList<?> items = (ArrayList<?>) this.loadingState;
                OnboardingScreen screen = (OnboardingScreen) this.errorState;
                Function0 onSelect = (Function0) this.uriState;
                Function0 onBack = (Function0) this.flagState;
                // Field reuse: uriState holds onSelect, nameState the ContentScale, errorState the
                // screen and flagState onBack.
                CrossroadScreenKt.CrossroadScreen((ArrayList) items, onSelect, (ContentScale) this.nameState, screen, onBack, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public UriSelectionHandler(ArrayList<?> items, Function0 onSelect, ContentScale contentScale, OnboardingScreen screen, Function0 onBack, int changed) {
        this.mode = 1;
        this.loadingState = items;
        this.uriState = onSelect;
        this.nameState = contentScale;
        this.errorState = screen;
        this.flagState = onBack;
    }
}

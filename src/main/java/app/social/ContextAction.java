/*
 * Runs one of three click actions chosen by classId: opens the URL held in a string state through
 * LinkOpener, copies one MutableState's value into another, or starts a background coroutine and
 * then runs a callback. The two-state constructor fixes classId to 1, while the general one lets
 * the caller choose it.
 */
package app.social;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.ads2.CrossroadInitLambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.view.LinkOpener;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextAction implements Function0 {
    public final int classId;
    public final Object owner;
    public final Object payload;

    public ContextAction(final int classId, final Object owner, final Object payload) {
        this.classId = classId;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Argument order matters here. The second state (owner) is the source in case 1 and the first
     * (payload) is the destination.
     */
    public ContextAction(final MutableState payload, final MutableState owner) {
        this.classId = 1;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                final String s = (String)((MutableState)this.payload).getValue();
                // The string is read when the action runs, so the URL opened reflects the latest
                // edits to the state.
                LinkOpener.INSTANCE.open((Context)this.owner, s);
                return Unit.INSTANCE;
            }
            case 1: {
                final MutableState destination = (MutableState)this.payload;
                final Object value = ((MutableState)this.owner).getValue();
                destination.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                final MainCoroutineDispatcher default_MAIN = Dispatchers.getMain();
                final CoroutineDispatcher io = Dispatchers.getIO();
                // launch returns right away, so payload runs without waiting for
                // CrossroadInitLambda to finish on the IO dispatcher.
                BuildersKt.launch((CoroutineScope)this.owner, io, CoroutineStart.DEFAULT, (Function2) new CrossroadInitLambda());
                ((Function0)this.payload).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}

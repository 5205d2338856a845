/*
 * Builds empty EnumSets from a generic Type and attaches future completers to one of four kinds of
 * pending work. The kind value passed to the constructor picks the attach branch and the class
 * that value is cast to, so the two must agree. construct ignores kind and treats value as a Type.
 */
package app.bridge2;

import app.bridging.CompletionForwarder;
import app.capture.CapturePipeline;
import app.futures.FutureAdapter;
import app.internal.functions.PendingResult;
import app.jsonbind.ConstructionException;
import app.requests.PendingRequest;
import app.settable.FutureHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetAdapter implements TimeLog, FutureAdapter.Attacher {
    /**
     * 1 means PendingRequest, 2 FutureHolder.Entry, 3 PendingResult; every other number means
     * CapturePipeline.PostCaptureTask.
     */
    public final int kind;
    public final Object value;

    public EnumSetAdapter(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object construct() {
        Type type = (Type) this.value;
        if (!(type instanceof ParameterizedType)) {
            throw new ConstructionException("Invalid EnumSet type: " + type.toString());
        }
        // For EnumSet<Day> the element type Day is a Class and an empty set of Day is returned;
        // raw or wildcard types throw ConstructionException.
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (elementType instanceof Class) {
            return EnumSet.noneOf((Class) elementType);
        }
        throw new ConstructionException("Invalid EnumSet type: " + type.toString());
    }

    @Override
    public Object attach(FutureAdapter.Completion completion) {
        switch (this.kind) {
            case 1:
                PendingRequest request = (PendingRequest) this.value;
                request.completion = completion;
                return "RequestCompleteFuture";
            case 2:
                FutureHolder.Entry entry = (FutureHolder.Entry) this.value;
                entry.completion = completion;
                return "SettableFuture hashCode: " + entry.hashCode();
            case 3:
                PendingResult deferred = (PendingResult) this.value;
                // The completer is not finished here; CompletionForwarder passes it the deferred
                // result once whenComplete fires.
                deferred.whenComplete(new CompletionForwarder(completion, deferred));
                return "Deferred.asListenableFuture";
            default:
                CapturePipeline.PostCaptureTask task = (CapturePipeline.PostCaptureTask) this.value;
                // The control is refreshed first, then the completer is set to null, so the
                // caller's future is already done when the label is returned.
                task.owner.control.refresh();
                completion.set(null);
                return "invokePostCaptureFuture";
        }
    }
}

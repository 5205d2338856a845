/*
 * Builds empty EnumMaps from a generic Type, hands a release completer to a capture session, and
 * forwards a success result. Which role an instance plays depends on what its target is: a Type
 * for construct, a CaptureSession for attach, a P0_2 for onSuccess.
 */
package app.bridge2;

import app.capture.CaptureSession;
import collections.MutableStateFactory;
import app.futures.FutureAdapter;
import app.jsonbind.ConstructionException;

import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.P0_2;
import com.inmobi.media.Q0_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

public final class EnumMapAdapter implements TimeLog, OnSuccessListener, FutureAdapter.Attacher {
    public final Object target;

    public EnumMapAdapter(Object target) {
        this.target = target;
    }

    @Override
    public Object construct() {
        // For EnumMap<Day, String> the first type argument Day is a Class, so an empty map keyed
        // by Day is returned; a raw EnumMap type, or a key that is a type variable or wildcard,
        // throws ConstructionException.
        Type type = (Type) this.target;
        if (!(type instanceof ParameterizedType)) {
            throw new ConstructionException("Invalid EnumMap type: " + type.toString());
        }
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (keyType instanceof Class) {
            return new EnumMap<>((Class) keyType);
        }
        throw new ConstructionException("Invalid EnumMap type: " + type.toString());
    }

    @Override
    public Object attach(FutureAdapter.Completion completion) {
        CaptureSession session = (CaptureSession) this.target;
        // The check and the store both run under session.lock, so while one completer is stored a
        // second attach fails the check instead of replacing it.
        synchronized (session.lock) {
            MutableStateFactory.checkState("Release completer expected to be null", session.releaseCompletion == null);
            session.releaseCompletion = completion;
            return "Release[session=" + session + "]";
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Q0_2.a((P0_2) this.target, obj);
    }
}

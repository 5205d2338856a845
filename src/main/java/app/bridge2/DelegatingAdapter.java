/*
 * Wraps one target object and, in each interface method, casts it to the type that method needs
 * before forwarding the call. An instance only works for the methods that match the object it was
 * built with, because the other casts throw ClassCastException. There is no other state, so each
 * call reads only the target.
 */
package app.bridge2;

import app.capture.CameraInfoHolder;
import app.futures.FutureAdapter;
import app.jsonbind.InstanceFactory;
import app.surface.ReleasableOutput;
import app.webkit.ReplyProxy;
import app.webkit.WebMessage;
import app.webkit.WebViewSupport;

import android.net.Uri;
import android.webkit.WebView;

import com.ironsource.a0_2;
import com.ironsource.b0_2;
import com.ironsource.d0_2;
import com.ironsource.h0_2;
import com.ironsource.l6_2;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import java.lang.reflect.Type;

public final class DelegatingAdapter implements TimeLog, FutureAdapter.Attacher, d0_2, WebViewSupport.MessageListener, androidx.lifecycle.z_2 {
    public final Object target;

    /**
     * The type argument is not stored; only the factory becomes the target, which construct later
     * uses.
     */
    public DelegatingAdapter(InstanceFactory factory, Type type) {
        this.target = factory;
    }

    public DelegatingAdapter(Object target) {
        this.target = target;
    }

    @Override
    public a0_2 a(b0_2 params, h0_2 listener) {
        return l6_2.m((l6_2) this.target, params, listener);
    }

    @Override
    public Object construct() {
        return ((InstanceFactory) this.target).create();
    }

    @Override
    public void a(Object value) {
        ((CameraInfoHolder.RedirectedData) this.target).i(value);
    }

    @Override
    public Object attach(FutureAdapter.Completion completer) {
        // Stores the completer on the holder so the holder can complete it later; the returned
        // label includes the holder's toString.
        ReleasableOutput holder = (ReleasableOutput) this.target;
        holder.readyToReleaseCompletion = completer;
        return "ReadyToReleaseFuture " + holder;
    }

    /**
     * Passes all five arguments unchanged to the bridge's onHandleCallback.
     */
    @Override
    public void onPostMessage(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy) {
        ((WebViewBridgeInterface) this.target).onHandleCallback(view, message, sourceOrigin, isMainFrame, replyProxy);
    }
}

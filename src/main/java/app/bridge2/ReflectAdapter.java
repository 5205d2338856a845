/*
 * Acts for one of several targets: it forwards values to applovin helpers, creates objects through
 * a no-argument constructor, attaches a completer to a still-capture settings builder, re-applies
 * a capture session's config, and hands input-method content to an edit text. commitContent is the
 * longest path. It may ask for permission to read the content, then wraps the content's URI in
 * ClipData, builds a payload suited to the platform version, and passes it to the view.
 */
package app.bridge2;

import app.capture.CapturePipeline;
import app.capture.CaptureSession;
import app.capture.CompletionCallback;
import app.dispatch2.CaptureSettings;
import app.futures.FutureAdapter;
import app.inputcontent.ContentInfo;
import app.reflection.ReflectionUtil;
import app.view.ContentPayload;
import app.view.ViewContent;
import app.widgets.ContentEditText;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.applovin.impl.k3_2;
import com.applovin.impl.m3_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectAdapter implements TimeLog, k3_2.a_2, com.applovin.impl.sdk.c_2.b, FutureAdapter.Attacher {
    public final Object target;

    public ReflectAdapter(Object target) {
        this.target = target;
    }

    /**
     * The pipeline state is not stored; only the builder becomes the target.
     */
    public ReflectAdapter(CapturePipeline.PipelineState state, CaptureSettings.Builder builder) {
        this.target = builder;
    }

    @Override
    public Object a(Object obj) {
        return m3_2.b((Long) this.target, (Long) obj);
    }

    @Override
    public void a(com.applovin.impl.sdk.c_2.a_2 event) {
        com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) this.target, event);
    }

    /**
     * Only on API 25 and above, and only when flag bit 1 is set, is read permission requested
     * first. If that request throws, the method returns false and nothing reaches the view.
     */
    public boolean commitContent(ContentInfo contentInfo, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.impl.requestPermission();
            } catch (Exception unused) {
                return false;
            }
            Parcelable parcelable = (Parcelable) contentInfo.impl.unwrap();
            // The options are copied into a new Bundle, so the caller's bundle is not changed when
            // the content info is added.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfo.Impl impl = contentInfo.impl;
        ClipDescription description = impl.getDescription();
        Uri contentUri = impl.getContentUri();
        ClipData clipData = new ClipData(description, new ClipData.Item(contentUri));
        ContentPayload.Builder builder;
        // API 31 and above use the platform builder; older versions fill the legacy builder's
        // fields directly. Both are given source 2.
        if (sdkInt >= 31) {
            builder = new ContentPayload.PlatformBuilder(clipData, 2);
        } else {
            ContentPayload.LegacyBuilder legacyBuilder = new ContentPayload.LegacyBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(opts);
        // Returns true only when performReceiveContent returns null.
        return ViewContent.performReceiveContent((ContentEditText) this.target, builder.build()) == null;
    }

    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.target;
        try {
            // For InvocationTargetException the constructor's own exception becomes the cause, not
            // the reflective wrapper.
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            ReflectionUtil.Helper helper = ReflectionUtil.helper;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }

    @Override
    public Object attach(FutureAdapter.Completion completion) {
        // The completer is wrapped in a callback and registered on the capture settings builder,
        // which will complete it.
        CompletionCallback callback = new CompletionCallback(completion);
        ((CaptureSettings.Builder) this.target).addCallback(callback);
        return "submitStillCapture";
    }

    /**
     * Under the session lock the current config is re-applied only while the state is OPENED; in
     * any other state nothing happens.
     */
    public void releaseIfOpened() {
        CaptureSession session = (CaptureSession) this.target;
        synchronized (session.lock) {
            if (session.state == CaptureSession.State.OPENED) {
                session.applyConfig(session.config);
            }
        }
    }
}

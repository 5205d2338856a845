/*
 * Runs one deferred action chosen by kind, using two untyped operands that each branch casts to
 * the types it needs. Kind 0 keeps a static retry queue and counter in RetryState, and kind 2
 * creates a SurfaceTexture-backed Surface for a surface processor. The default branch prunes
 * pending capture-result checks, and the other kinds forward to a single call each or store or
 * deliver a value. The creator must pair each kind with operands of the matching types, because
 * the casts happen only inside run.
 */
package app.privacy;

import app.dispatch.QualityController;
import app.dispatch.Snapshot;

import app.capture.CaptureStage;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;
import android.view.Surface;
import android.view.WindowInsets;

import com.applovin.impl.h2_2;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.x5;
import com.inmobi.media.T0_2;
import com.inmobi.media.t3_2;
import com.ironsource.ej;
import com.ironsource.sj;
import com.ironsource.zl;

import j$.util.Objects;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.collections.CollectionJoinKt;
import app.functions.ValueCallback;
import app.gl.YuvConverter;
import app.holder.StateHolder;
import app.messaging.EventSink;
import app.messaging.Message;
import app.render.GlRenderer;
import app.render.SurfaceProcessor;
import app.render.SurfaceReleaser;
import app.reporting.ParamsReporter;

import app.results.CaptureResultDispatcher;

public final class DispatchTask implements  Runnable {
    /**
     * Operands for the selected branch; because run casts them to that branch's types, a
     * mismatched pairing fails with ClassCastException when the task runs, not when it is built.
     */
    public final Object first;
    public final Object second;
    /**
     * Values 0 through 12 select a specific action; every other value, negative ones included,
     * falls to the capture-result pruning branch.
     */
    public final int kind;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // kind selects which posted action runs with first and second.
        switch(this.kind) {
            case 0: {
                Object code = this.first;
                Object items = this.second;
                HashSet excluded = RetryState.excludedCodes;
                // A code in the excluded set, or one not listed as retryable, leaves both the
                // queue and the counter untouched.
                if(CollectionJoinKt.contains(excluded, ((Integer)code)) || !CollectionJoinKt.contains(RetryState.retryCodes, ((Integer)code))) {
                    return;
                }

                // After five re-queues the whole pending queue is dropped and the counter reset:
                // with the count at 4 one more batch is prepended (count 5), and the next
                // retryable code clears everything instead.
                if(RetryState.retryCount >= 5) {
                    Collection queue = RetryState.queue();
                    queue.clear();
                    RetryState.retryCount = 0;
                    return;
                }

                List pending = RetryState.queue();
                // Failed items go in at index 0, so they are retried before entries queued after
                // them.
                pending.addAll(0, ((Collection)items));
                RetryState.retryCount += 1;
                return;
            }
            case 1: {
                Object stage = this.first;
                Object value = this.second;
                ((CaptureStage)stage).complete();
                // Both null checks run after complete(), so a null value throws only once the
                // stage has already completed.
                Objects.requireNonNull(stage);
                Objects.requireNonNull(((androidx.camera.core.d_2)value));
                return;
            }
            case 2: {
                Object processor = this.first;
                Object request = this.second;
                ((SurfaceProcessor)processor).inputCount = ((SurfaceProcessor)processor).inputCount + 1;
                // primary decides which of the renderer's two GL texture ids backs the new
                // SurfaceTexture and which processor field keeps it.
                boolean primary = ((QualityController)request).primary;
                GlRenderer renderer = ((SurfaceProcessor)processor).renderer;
                boolean expected = true;
                // Renderer state and the GL thread are checked before any texture is wrapped,
                // since the SurfaceTexture is tied to a texture id owned by that renderer.
                YuvConverter.checkState(renderer.initialized, expected);
                YuvConverter.checkThread(renderer.glThread);
                int textureId = primary ? renderer.primaryTextureId : renderer.secondaryTextureId;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                Size resolution = ((QualityController)request).resolution;
                // Buffer size follows the requested resolution, so a 1920x1080 request gets
                // 1920x1080 buffers.
                texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(texture);
                SurfaceReleaser releaser = new SurfaceReleaser(((SurfaceProcessor)processor), texture, surface);
                ((QualityController)request).provideSurface(surface, ((SurfaceProcessor)processor).executor, releaser);
                // Only the secondary texture gets a frame-available listener, delivered on the
                // processor's handler; the primary branch returns before any listener is set.
                if(primary) {
                    ((SurfaceProcessor)processor).primaryTexture = texture;
                    return;
                }

                ((SurfaceProcessor)processor).secondaryTexture = texture;
                texture.setOnFrameAvailableListener(((SurfaceProcessor)processor), ((SurfaceProcessor)processor).handler);
                return;
            }
            // Kinds 3 through 10 only cast their operands and forward them to one static call
            // each.
            case 3: {
                Object reporter = this.first;
                Object params = this.second;
                ParamsReporter.report(((ParamsReporter)reporter), ((HashMap)params));
                return;
            }
            case 4: {
                Object target = this.first;
                Object context = this.second;
                h2_2.a(((h2_2)target), ((Context)context));
                return;
            }
            case 5: {
                Object target = this.first;
                Object error = this.second;
                x5.m(((x5)target), ((MaxErrorImpl)error));
                return;
            }
            case 6: {
                Object target = this.first;
                Object value = this.second;
                ej.c(((ej)target), ((sj)value));
                return;
            }
            case 7: {
                Object target = this.first;
                Object text = this.second;
                zl.a(((zl)target), ((String)text));
                return;
            }
            case 8: {
                Object text = this.first;
                Object callback = this.second;
                com.vungle.ads.internal.util.g_2.a(((String)text), ((ValueCallback)callback));
                return;
            }
            case 9: {
                Object context = this.first;
                Object target = this.second;
                T0_2.a(((Context)context), ((T0_2)target));
                return;
            }
            case 10: {
                Object insets = this.first;
                Object context = this.second;
                t3_2.b(((WindowInsets)insets), ((Context)context));
                return;
            }
            case 11: {
                Object holder = this.first;
                // Replaces whatever snapshot the holder had before.
                Object snapshot = this.second;
                ((StateHolder)holder).value = (Snapshot)snapshot;
                return;
            }
            case 12: {
                Object sink = this.first;
                Object message = this.second;
                ((EventSink)sink).accept(((Message)message));
                return;
            }
            default: {
                Object listeners = this.first;
                Object result = this.second;
                // Matches are collected in a separate set and removed after the loop, because
                // removing from pending while iterating it would make the iterator throw
                // ConcurrentModificationException.
                HashSet matched = new HashSet();
                HashSet pending = ((CaptureResultDispatcher.Listeners)listeners).pending;
                Iterator iterator = pending.iterator();
                while(iterator.hasNext()) {
                    Object check = iterator.next();
                    // Every check sees the same result; a check that returns true counts as
                    // satisfied and leaves pending, while the rest stay for later results.
                    if(((CaptureResultDispatcher.ResultCheck)check).onResult(((TotalCaptureResult)result))) {
                        matched.add(((CaptureResultDispatcher.ResultCheck)check));
                    }
                }

                // With no match, pending is left exactly as it was.
                if(matched.isEmpty()) {
                    return;
                }

                pending.removeAll(matched);
                return;
            }
        }
    }
}

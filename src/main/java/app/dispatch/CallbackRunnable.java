/*
 * Runs one of thirteen numbered callbacks, or a default one, chosen by kind, so a single Runnable
 * type can be posted for many unrelated call sites. The constructor captures a target and a
 * payload whose real types depend on kind, and run casts them to match, so a mismatched pair fails
 * with ClassCastException. Kinds 0 to 4 and 8 do their own work: wrapping a surface for a
 * consumer, handing off a final capture result, sending mapped events, clearing a flag, completing
 * a request and recording which libraries load. The other numbered kinds forward to static
 * helpers, and any remaining kind detaches a use case from a camera controller.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Surface;
import android.webkit.WebView;

import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.w2_2;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.inmobi.media.Ba_2;
import com.ironsource.gj;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.pu;

import camera.CameraController;
import capture.CaptureDispatcher;
import capture.CaptureListener;
import capture.CaptureTracker;
import channels.ResultChannel;
import common.UnitValue;
import conversions.ConversionsGateway;
import conversions.ConversionsLogger;
import errors.ErrorReporter;
import events.EventMapper;
import flags.FlagStore;
import requests.PendingRequest;
import tasks.CaptureResultRunnable;
import threading.ThreadChecks;
import usecase.UseCaseHandle;
import util.MutableStateFactory;
import util.ValueConsumer;

import java.util.List;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run; values 0 to 12 pick a numbered case and every other value falls
     * to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public CallbackRunnable(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ValueConsumer actual = (ValueConsumer) this.target;
                // Wraps the surface with result code 4 before handing it to the consumer;
                // SwitchRunnable's kind 0 sends the same wrapper with code 3.
                final SurfaceResult expected = new SurfaceResult(4, (Surface) this.payload);
                actual.accept(expected);
                break;
            }
            case 1: {
                final CaptureTracker tracker = ((CaptureListener) this.target).tracker;
                // Checks for the main thread before the tracker's state is read or changed.
                ThreadChecks.checkMainThread();
                // An aborted capture drops the final result without delivering it.
                if (!tracker.aborted) {
                    // The final result is accepted only after the capture-state future has
                    // finished, which enforces the call order named in the message.
                    MutableStateFactory.checkState("onImageCaptured() must be called before onFinalResult()", tracker.captureState.future.isDone());
                    // Marks the tracker complete before the hand-off, so its state already shows
                    // completion when the dispatcher's executor runs the delivery.
                    tracker.markComplete();
                    final CaptureOutput image = (CaptureOutput) this.payload;
                    ThreadChecks.checkMainThread();
                    final CaptureDispatcher dispatcher = tracker.callbackDispatcher;
                    // Delivery runs on the dispatcher's own executor rather than on the current
                    // thread.
                    dispatcher.executor().execute(new CaptureResultRunnable(dispatcher, image));
                }
                break;
            }
            case 2: {
                final String s = (String)this.target;
                final com.facebook.appevents.c_2 payload = (com.facebook.appevents.c_2)this.payload;
                // Once a failure has been recorded for the logger class, this branch does nothing.
                if (ErrorReporter.hasFailed(ConversionsLogger.class)) {
                    break;
                }
                try {
                    // A throw while mapping is reported under the logger class, while a throw
                    // while sending is caught separately and reported under the gateway class, so
                    // each failure is recorded against the step that threw.
                    final List events = EventMapper.toPayloadList(payload);
                    final ConversionsGateway gateway = ConversionsGateway.INSTANCE;
                    if (!ErrorReporter.hasFailed(ConversionsGateway.class)) {
                        try {
                            // Sends the mapped events with code 2 for the identifier s; skipped if
                            // the gateway class already has a recorded failure.
                            ConversionsGateway.INSTANCE.send(2, s, events);
                        } catch (final Throwable error) {
                            ErrorReporter.report(ConversionsGateway.class, error);
                        }
                    }
                } catch (final Throwable failure) {
                    ErrorReporter.report(ConversionsLogger.class, failure);
                }
                break;
            }
            case 3: {
                final FlagStore store = (FlagStore)this.target;
                final String key = (String)this.payload;
                final Boolean value = Boolean.FALSE;
                // Writes false under the given key.
                store.put(key, value);
                break;
            }
            case 4: {
                final ResultChannel channel = (ResultChannel)this.target;
                final PendingRequest request = (PendingRequest)this.payload;
                final UnitValue unit = UnitValue.INSTANCE;
                // Completes the pending request with the shared unit value, since this result
                // carries no data.
                channel.deliver(request, unit);
                break;
            }
            case 5: {
                // Kinds 5 to 7 and 9 to 12 only pass target and then payload to static helpers.
                l2_2.I((AppLovinBidTokenCollectionListener)this.target, (String)this.payload);
                break;
            }
            case 6: {
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b)this.target, (w2_2)this.payload);
                break;
            }
            case 7: {
                AppLovinAdServiceImpl.f((AppLovinAdLoadListener)this.target, (com.applovin.impl.sdk.ad.b)this.payload);
                break;
            }
            case 8: {
                final Context context = (Context)this.target;
                final com.facebook.appevents.m_2 logger = (com.facebook.appevents.m_2)this.payload;
                final Bundle bundle = new Bundle();
                // The two arrays are parallel: entry i of classNames is probed with Class.forName
                // and, if it loads, entry i of flagKeys is set to 1 in the bundle.
                final String[] classNames = { "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService" };
                final String[] flagKeys = { "core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included" };
                // One bit per library found on the classpath; the event is logged only when the set changes.
                int mask = 0;
                // The bound 11 must match both array lengths. Bit i stands for classNames[i]; for
                // example, if only the first two classes load, mask is 1 | 2 = 3.
                for (int index = 0; index < 11; ++index) {
                    final String className = classNames[index];
                    final String flagKey = flagKeys[index];
                    try {
                        Class.forName(className);
                        bundle.putInt(flagKey, 1);
                        mask |= 1 << index;
                    }
                    catch (final ClassNotFoundException ex) {}
                }
                // Mode 0 opens the preferences file as private to the app.
                final SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // A missing stored value reads as 0, so if none of the classes load on a first run
                // the event is not logged.
                if (sharedPreferences.getInt("kitsBitmask", 0) != mask) {
                    sharedPreferences.edit().putInt("kitsBitmask", mask).apply();
                    // The new mask is saved first (apply writes it asynchronously), then the
                    // initialize event is logged with the bundle of found libraries.
                    logger.h(bundle, "fb_sdk_initialize");
                    break;
                }
                break;
            }
            case 9: {
                gj.c((IronSourceError)this.target, (gj)this.payload);
                break;
            }
            case 10: {
                pu.b((pu)this.target, (TestSuiteActivity)this.payload);
                break;
            }
            case 11: {
                com.vungle.ads.internal.ui.c_2.a((com.vungle.ads.internal.ui.c_2)this.target, (WebView)this.payload);
                break;
            }
            case 12: {
                com.inmobi.media.C0_2.c((com.inmobi.media.C0_2)this.target, (Ba_2)this.payload);
                break;
            }
            default: {
                // Any kind outside 0 to 12 lands here and removes the handle from both the pending
                // and the active set, so it is detached whichever state it was in.
                final CameraController.AttachmentState attachments = ((CameraController)this.target).useCaseAttachments;
                final UseCaseHandle handle = (UseCaseHandle)this.payload;
                attachments.pending.remove(handle);
                attachments.active.remove(handle);
                break;
            }
        }
    }
}

/*
 * Small standalone helpers for composition slots and nodes, relative layout rules, canvas setup
 * and category labels. The class also implements a flow factory, a TreeSet constructor and an
 * enable callback that switches on trigger registration. The methods share no state with each
 * other.
 */
package app.privacy;

import app.support.PrivacyTarget;

import app.drawing.NodeSetter;

import app.ui2.NodeProperty;

import app.gestures.CrossState;
import app.gestures.FlowInput;
import app.gestures.FlowMapper;
import app.gestures.FlowResult;
import app.gestures.FlowFactory;

import app.runtime.ComposerImpl;
import app.runtime.ProvidedEntry;
import app.runtime.ValueKey;
import app.runtime.DispatchContext;
import app.runtime.ComposerUpdater;

import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.TreeSet;

import app.crash.ErrorReporter;
import app.graphics.DefaultValues;
import app.logging.GpsDebugLogger;
import app.sandbox.TriggerRegistration;

import app.drawscope.CanvasContext;

public final class MiscUtils implements PrivacyTarget, FlowFactory, com.facebook.internal.e_2.a_2 {
    public static ProvidedEntry createSlot(long value, ValueKey key) {
        return key.provide(new DefaultValues(value));
    }

    public static DispatchContext attachAndWrap(ComposerImpl composer, NodeProperty property, NodeSetter setter, ComposerImpl slotTable) {
        // The property is set on the node before endNode closes it, and the returned context wraps
        // slotTable, not composer.
        ComposerUpdater.set(setter, composer, property);
        composer.endNode();
        return new DispatchContext<>(slotTable);
    }

    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int verb) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // verb is added as a rule with no anchor view.
        params.addRule(verb);
        return params;
    }

    @Override
    public FlowResult create(FlowInput input) {
        FlowMapper mapper = input.mapper;
        // Start and end go through the same mapper, and the flag is true only when the input state
        // is CROSSED.
        return new FlowResult(mapper.map(mapper.start), mapper.map(mapper.end), ((input.state() == CrossState.CROSSED) ? "CROSSED" : "null").equals("CROSSED"));
    }

    public static Object getFromEnd(int offset, ArrayList list) {
        // Offset 1 returns the last element; 0 or any offset above the size gives an out-of-range
        // index and throws.
        return list.get(list.size() - offset);
    }

    @Override
    public Object construct() {
        // Each call returns a new empty set that uses natural ordering.
        return new TreeSet();
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    @Override
    public void d(boolean enabled) {
        if (enabled) {
            TriggerRegistration registration = TriggerRegistration.INSTANCE;
            if(ErrorReporter.isCrashing(TriggerRegistration.class)) {
                return;
            }

            try {
                // enabled is set before the logger and address are built, so it stays true even if
                // a later step throws into the handler below.
                TriggerRegistration.enabled = true;
                TriggerRegistration.logger = new GpsDebugLogger(com.facebook.e_2.a());
                TriggerRegistration.triggerUrl = "https://www." + com.facebook.e_2.o + "/privacy_sandbox/mobile/register/trigger";
                return;
            }
            catch(Throwable error) {
                ErrorReporter.handle(TriggerRegistration.class, error);
                return;
            }
        }
    }

    public static void flushAndSet(CanvasContext context, long size) {
        // The canvas state is saved before the size changes, and the matching restore is left to
        // the caller.
        context.canvas().save();
        context.setSize(size);
    }

    public static String describeCategory(int i) {
        // Codes 1 to 4 map to labels; any other value returns the text "null", not a null
        // reference.
        return i == 1 ? "USER_DATA" : i == 2 ? "APP_DATA" : i == 3 ? "CUSTOM_DATA" : i == 4 ? "CUSTOM_EVENTS" : "null";
    }
}

/*
 * Bundles static helpers with one class that serves several interfaces. The class decodes a
 * gamma-encoded channel value, parses a JSON value through ReportJson, gets a component from
 * TransportRegistrar for a container, and builds an empty LinkedHashMap. The helpers join two
 * compose modifiers, append strings to a builder the caller passes in, report an error message,
 * and mark four flags on a compose context. No fields are kept, so each method depends only on its
 * arguments.
 */
package app.bridge2;

import app.colorspace.TransferFunction;
import app.components.Container;
import app.components.Factory;
import app.reports.ReportJson;
import app.runtime.ComposeContext;

import android.util.JsonReader;

import com.google.firebase.datatransport.TransportRegistrar;

import java.util.LinkedHashMap;

public final class ColorAdapter implements TimeLog, ReportJson.ObjectParser, Factory, TransferFunction {
    /**
     * Checks other by identity against the instance e_2.a_2.b and returns modifier unchanged on a
     * match, so no wrapper is added; any other value is wrapped in a_2 with modifier first.
     */
    public static androidx.compose.ui.e_2 compose(androidx.compose.ui.e_2 modifier, androidx.compose.ui.e_2 other) {
        if (other == androidx.compose.ui.e_2.a_2.b) {
            return modifier;
        }
        return new androidx.compose.ui.a_2(modifier, other);
    }

    /**
     * The caller's builder is changed in place, so any text it already held comes before first in
     * the returned string.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * The reporter gets the throwable's message, which is null when none was set; the returned
     * builder holds only prefix.
     */
    public static StringBuilder reportError(Throwable error, com.mbridge.msdk.video.bt.component.a_2 reporter, Object source, String prefix) {
        reporter.a(source, error.getMessage());
        return new StringBuilder(prefix);
    }

    /**
     * Calls markChanged once per flag, in argument order.
     */
    public static void markChanged(ComposeContext context, boolean first, boolean second, boolean third, boolean fourth) {
        context.markChanged(first);
        context.markChanged(second);
        context.markChanged(third);
        context.markChanged(fourth);
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    // Gamma decoding: linear segment below the threshold, power curve above it.
    @Override
    public double transfer(double x) {
        // Example: x = 0.5 gives pow(0.5261, 2.4) ≈ 0.214, and x = 0.02 falls below 0.04045 and
        // gives 0.02 × 0.0774 ≈ 0.00155; working on the magnitude and restoring the sign with
        // copySign maps -0.5 to -0.214.
        double abs = Math.abs(x);
        if (abs >= 0.04045d) {
            abs = Math.pow((0.9478672985781991d * abs) + 0.05213270142180095d, 2.4d);
        } else {
            abs *= 0.07739938080495357d;
        }
        return Math.copySign(abs, x);
    }

    @Override
    public Object parse(JsonReader jsonReader) {
        return ReportJson.readValue(jsonReader);
    }

    @Override
    public Object create(Container container) {
        return TransportRegistrar.c(container);
    }

    @Override
    public Object construct() {
        // Each call returns a new map that keeps keys in insertion order.
        return new LinkedHashMap<>();
    }
}

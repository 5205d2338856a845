/*
 * Combines a rectangle equality check, a value handler that does nothing, a boolean callback whose
 * path depends on kind, and static helpers for option builders, string joining, logging and sp
 * conversion. Kind 0 registers crash, error and ANR report callbacks. The ANR one is a UtilHelper
 * of kind 3, so its later answer reaches the default path, which starts ANR handling at most once
 * per process through the AnrHandler.started flag.
 */
package app.callbacks;

import anr.AnrDetector;
import anr.AnrHandler;

import crashreport.CrashReportCallback;

import diff.EqualityChecker;

import errorreport.ErrorReportCallback;

import errors.ErrorReporter;

import fontscale.FontScaleConverter;
import fontscale.FontScaleConverters;

import geometry.Rect;

import providers.DeferredValue;
import providers.ValueProvider;

import unitpack.UnitPacking;

import units.Density;
import units.UnitType;
import units.UnitValue;

import com.applovin.mediation.MaxAdListener;
import com.google.android.gms.internal.mlkit_code_scanner.zzad;
import com.google.android.gms.internal.mlkit_code_scanner.zzah;
import com.mbridge.msdk.foundation.tools.o0_2;

import java.util.concurrent.TimeUnit;

public final class UtilHelper implements com.facebook.internal.e_2.a_2, DeferredValue.Handler, EqualityChecker {
    public final int kind;
    public UtilHelper(final int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areEqual(final Rect rect, final Rect rect2) {
        // Equality is delegated entirely to Rect.matches.
        return rect.matches(rect2);
    }

    @Override
    public void onResult(final ValueProvider r) {
    }

    @Override
    public void d(final boolean b) {
        switch (kind) {
        case 0 -> {
            // Registration needs both a true answer and a true o_2.c().
            if (b) {
                if (com.facebook.o_2.c()) {
                    com.facebook.internal.e_2.a(new CrashReportCallback(), com.facebook.internal.e_2.b.CrashReport);
                    com.facebook.internal.e_2.a(new ErrorReportCallback(), com.facebook.internal.e_2.b.ErrorReport);
                    com.facebook.internal.e_2.a(new UtilHelper(3), com.facebook.internal.e_2.b.AnrReport);
                }
            }
        }
        default -> {
            if (b) {
                final Class<AnrHandler> handlerClass = AnrHandler.class;
                // Locking on the class serialises concurrent answers. getAndSet(true) lets only
                // the first true answer start anything, and because the flag is set before start,
                // a throwing start is not retried.
                synchronized (handlerClass) {
                    if (!ErrorReporter.isDisabled(handlerClass)) {
                        try {
                            if (!AnrHandler.started.getAndSet(true)) {
                                // The detector below is scheduled even when o_2.c() is false and
                                // start is skipped.
                                if (com.facebook.o_2.c()) {
                                    AnrHandler.start();
                                }
                                if (!ErrorReporter.isDisabled(AnrDetector.class)) {
                                    try {
                                        // Runs the check every 500 ms.
                                        AnrDetector.scheduler.scheduleWithFixedDelay(AnrDetector.checkTask, 0L, 500L, TimeUnit.MILLISECONDS);
                                    } catch (final Throwable e) {
                                        ErrorReporter.report(AnrDetector.class, e);
                                    }
                                }
                            }
                        } catch (final Throwable e) {
                            ErrorReporter.report(handlerClass, e);
                        }
                    }
                }
            }
        }
        }
    }

    public static zzah createOptions(final int mode) {
        final var options = new zzad();
        options.zza(mode);
        return options.zzb();
    }

    public static String concatLong(final long n, final String prefix) {
        // For example (7, "id=") gives "id=7".
        return new StringBuilder(prefix).append(n).toString();
    }

    public static String concatClassName(final Number value, final String prefix) {
        // The runtime class name comes first, then the text; for example an Integer 3 with ":x"
        // gives "java.lang.Integer:x".
        return value.getClass().getName().concat(prefix);
    }

    public static String concatIntChar(final String a, final int b, final char c) {
        // For example ("a", 1, 'b') gives "a1b".
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static void logMessage(final String tag, final String prefix, final String message) {
        // tag and prefix are joined into the second argument, and message is passed as the first.
        o0_2.a(message, new StringBuilder(tag).append(prefix).toString());
    }

    public static void logWithListener(final StringBuilder sb,
                                       final MaxAdListener listener,
                                       final com.applovin.impl.sdk.n_2 n2,
                                       final String s) {
        // The listener is appended through its string form, and the caller's builder is changed in
        // place.
        sb.append(listener);
        n2.a(s, sb.toString());
    }

    /**
     * Non-sp input throws. Below a 1.03 font scale the result is the scale times the value, so 10
     * at scale 1.0 gives 10. At or above 1.03, a converter's spToDp result is returned when one
     * exists; otherwise the same multiplication applies, so 10 at 1.5 with no converter gives 15.
     */
    public static float spToPx(final long l, final Density density) {
        // 4294967296L is the type bits of an sp unit.
        if (!UnitType.isSame(UnitValue.typeOf(l), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        final float value;
        final float scale;
        // From a font scale of 1.03 on, a nonlinear converter is used when one exists.
        if (density.getFontScale() >= 1.03f) {
            final FontScaleConverter converter = FontScaleConverters.forScale(density.getFontScale());
            value = UnitValue.valueOf(l);
            // forScale may return null, in which case the code falls through to linear scaling.
            if (converter != null) {
                return converter.spToDp(value);
            }
            scale = density.getFontScale();
        } else {
            value = UnitValue.valueOf(l);
            scale = density.getFontScale();
        }
        return scale * value;
    }

    /**
     * Performs no unit check on its input. Below a 1.03 scale it divides by the scale and packs
     * the result with the sp type bits, so 18 at scale 0.9 gives 20 sp. The negated comparison
     * also sends a NaN scale down this path.
     */
    public static long pxToSp(final float n, final Density density) {
        if (!(density.getFontScale() >= 1.03f)) {
            return UnitPacking.pack(4294967296L, n / density.getFontScale());
        }
        // At or above 1.03 the converter's dpToSp is used, falling back to the same division when
        // no converter exists.
        final FontScaleConverter converter = FontScaleConverters.forScale(density.getFontScale());
        return UnitPacking.pack(4294967296L, converter != null ? converter.dpToSp(n) : n / density.getFontScale());
    }

}

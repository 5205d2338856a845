/*
 * Static drawing helpers fill in defaults for some arguments from a bitmask and then forward to a
 * DrawingScope or DrawTarget. Positions and sizes are packed into longs and read back through
 * Size2 and Offset. The same class also implements several callback interfaces: a chain handler
 * that passes control on, an enable callback that loads rule settings, an identity double
 * operator, an object-stream provider and a database query. Small string, map, logging and
 * composer-group helpers sit alongside these, and none of them share state with the drawing code.
 */
package app.privacy;

import app.model.Element;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.zzdx;

import app.state.StateKey;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.List;

import app.chain.Chain;
import app.color.DoubleOperator;
import app.crash.ErrorReporter;
import app.drawscope.DrawTarget;
import app.drawscope.DrawingScope;
import app.drawscope.FillStyle;
import app.drawscope.PathStyle;
import app.drawscope.Style;
import app.geometry.Offset;
import app.geometry.Size2;
import app.graphics.ImageData;
import app.graphics.ShapePath;
import app.graphics.FillSource;
import app.graphics.ColorFilterHolder;
import app.graphics.PaintBrush;
import app.graphics.TintFilter;
import app.graphics.Figure;
import app.mapping.StringFormat;
import app.runtime.Composer;
import app.storage.EventStore;
import app.support.BitPacker;
import app.tracking.RuleSettings;

public final class DrawUtils implements EventStore.Query, com.facebook.internal.e_2.a_2, com.vungle.ads.internal.util.e_2.a_2, DoubleOperator, Chain.Handler {
    /**
     * Subtracts the offset from the size on each axis, for example size 100x80 with offset (10,20)
     * gives 90x60, repacked as a size.
     */
    public static long diffOffset(long size, long offset) {
        float width = Size2.width(size) - Offset.x(offset);
        float height = Size2.height(size) - Offset.y(offset);
        return BitPacker.pack(width, height);
    }

    // In the draw helpers below, each set bit of mask selects the default for one argument.
    public static void drawCircle(DrawingScope scope, long color, float radius, long center, Style style, int mask) {
        // Bit 4 replaces center with the scope's center and bit 16 forces fill; color and radius
        // are always used as given, so mask 20 draws a filled circle centred in the scope.
        if ((mask & 4) != 0) {
            center = scope.center();
        }
        if ((mask & 16) != 0) {
            style = FillStyle.INSTANCE;
        }
        scope.drawCircle(color, radius, center, style);
    }

    @Override
    public void handle(Chain.Link link, Chain chain) {
        // Does no work of its own and hands control straight to the next link.
        link.next();
    }

    public static void drawImageRect(DrawingScope scope, ImageData image, long srcSize, long dstSize, float alpha, TintFilter filter, int quality, int mask) {
        // Bit 16 makes the destination size equal the source size; both the source and destination
        // offsets are passed as 0 below.
        if((mask & 16) != 0) {
            dstSize = srcSize;
        }
        float resolvedAlpha = (mask & 32) == 0 ? alpha : 1f;
        // Here a clear 0x40 bit passes a null style rather than a caller value, and a set bit
        // passes fill.
        Style style = (mask & 0x40) == 0 ? null : FillStyle.INSTANCE;
        // Bits 0x100 and 0x200 choose blend mode 3 instead of 0 and quality 1 instead of the
        // argument.
        int blendMode = (mask & 0x100) == 0 ? 0 : 3;
        int resolvedQuality = (mask & 0x200) == 0 ? quality : 1;
        scope.drawImage(image, 0, srcSize, 0, dstSize, resolvedAlpha, style, filter, blendMode, resolvedQuality);
    }

    public static void drawBitmap(DrawTarget target, ImageData image, ColorFilterHolder colorFilterHolder) {
        target.drawImageFiltered(image, FillStyle.INSTANCE, colorFilterHolder);
    }

    public static void drawSprite(DrawingScope scope, PaintBrush brush, long start, long end, float strokeWidth, float alpha, int mask) {
        // Only alpha has a default here (bit 64 gives 1); brush, endpoints and stroke width are
        // always used as passed.
        if ((mask & 64) != 0) {
            alpha = 1.0f;
        }
        scope.drawLine(brush, start, end, strokeWidth, alpha);
    }

    public static void drawArc(DrawingScope scope, long color, long start, long end, float strokeWidth, int cap, int mask) {
        // Bit 16 resets cap to 0.
        if ((mask & 16) != 0) {
            cap = 0;
        }
        scope.drawSegment(color, start, end, strokeWidth, cap);
    }

    public static void drawPattern(DrawingScope scope, ShapePath path, PaintBrush brush, float alpha, PathStyle style, int mask) {
        // Bit 4 sets alpha to 1, bit 8 swaps the path style for fill, and bit 0x20 selects blend
        // mode 3 over 0.
        scope.drawPath(path, brush, (mask & 4) == 0 ? alpha : 1f, (mask & 8) == 0 ? style : FillStyle.INSTANCE, (mask & 0x20) == 0 ? 0 : 3);
    }

    public static void drawText(DrawingScope scope, Figure figure, long color, PathStyle style, int mask) {
        if ((mask & 8) != 0) {
            style = FillStyle.INSTANCE;
        }
        scope.drawFigure(figure, color, style);
    }

    public static void drawOval(DrawingScope scope, long color, long topLeft, long size, float alpha, int mask) {
        // topLeft is resolved first because the default size below is measured from it.
        if((mask & 2) != 0) {
            topLeft = 0;
        }

        if((mask & 4) != 0) {
            // The default size runs from topLeft to the far corner of the scope; for example, a
            // 200x100 scope with topLeft (50,20) gives 150x80.
            size = DrawUtils.diffOffset(scope.size(), topLeft);
        }

        Style style = FillStyle.INSTANCE;
        // The style is always fill; bit 8 sets alpha to 1 and bit 0x40 selects blend mode 3.
        scope.drawRect(color, topLeft, size, (mask & 8) == 0 ? alpha : 1f, style, (mask & 0x40) == 0 ? 0 : 3);
    }

    public static void drawImageAt(DrawTarget target, FillSource source, long topLeft, long size, long cornerRadius, Style style, int mask) {
        if((mask & 2) != 0) {
            topLeft = 0;
        }

        // Same default as in drawOval, measured against the target's size after topLeft has been
        // resolved.
        long resolvedSize = (mask & 4) == 0 ? size : DrawUtils.diffOffset(target.size(), topLeft);

        Style resolvedStyle = (mask & 0x20) == 0 ? style : FillStyle.INSTANCE;
        // Alpha is fixed at 1 for this call.
        target.fillRoundRect(source, topLeft, resolvedSize, cornerRadius, 1f, resolvedStyle);
    }

    @Override
    public void d(boolean enabled) {
        // A false argument does nothing, and a RuleSettings class already flagged as crashing
        // skips all of the work.
        if (enabled) {
            RuleSettings settings = RuleSettings.INSTANCE;
            if(ErrorReporter.isCrashing(RuleSettings.class)) {
                return;
            }

            try {
                // A failed settings fetch is reported against the instance and swallowed, so the
                // check below still runs on whatever config was stored earlier.
                if(!ErrorReporter.isCrashing(settings)) {
                    try {
                        com.facebook.internal.h_2 appSettings = com.facebook.internal.i_2.k(com.facebook.e_2.b(), false);
                        if(appSettings != null) {
                            RuleSettings.config = appSettings.m;
                        }
                    }
                    catch(Throwable error) {
                        ErrorReporter.handle(settings, error);
                    }
                }

                // enabled becomes true only once some config is stored, by this call or an earlier
                // one, and nothing here sets it back to false.
                if(RuleSettings.config != null) {
                    RuleSettings.enabled = true;
                }
            }
            catch(Throwable error) {
                // Errors outside the fetch are reported against the class itself.
                ErrorReporter.handle(RuleSettings.class, error);
                return;
            }
        }
    }

    public static void drawRect(DrawingScope scope, long color, long topLeft, long size, long cornerRadius, Style style, int mask) {
        // Only topLeft has a default (bit 2); the style is always the caller's.
        if ((mask & 2) != 0) {
            topLeft = 0;
        }
        scope.drawRoundRect(color, topLeft, size, cornerRadius, style);
    }

    @Override
    public double transform(double value) {
        // Identity: every input is returned unchanged.
        return value;
    }

    public static int hashWith(int seed, int multiplier, Element element) {
        // int arithmetic wraps on overflow; for example, hash 7, seed 31 and multiplier 3 give
        // 114.
        return (element.hashCode() + seed) * multiplier;
    }

    public static String concat3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return com.vungle.ads.internal.util.e_2.a(inputStream);
    }

    public static HashMap singletonMap(String k, String v) {
        // Each call returns a new mutable map holding just this entry.
        HashMap map = new HashMap();
        map.put(k, v);
        return map;
    }

    public static void logError(int code, String prefix, String tag) {
        // The code is appended after the prefix, so prefix "code: " with 404 gives "code: 404",
        // and the result is logged under tag.
        zzdx.zzf(tag, new StringBuilder(prefix).append(code).toString());
    }

    @Override
    public Object apply(Object database) {
        // The join with DISTINCT keeps one row per transport context that at least one event
        // references, however many events point to it; contexts with no events are left out.
        Cursor cursor = ((SQLiteDatabase)database).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        return (List)EventStore.withCursor(cursor, new StringFormat());
    }

    public static void appendAll(StringBuilder builder, int first, String second, int third, String fourth) {
        // Appends in argument order with no separators.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static boolean prepareAndCheck(Composer composer, int key, StateKey value) {
        // Ends the current group before opening one keyed by key, then returns whether value
        // differs from what the composer recorded at that position.
        composer.endGroup();
        composer.startGroup(key);
        return composer.changed(value);
    }
}

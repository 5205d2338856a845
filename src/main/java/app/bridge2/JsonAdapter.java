/*
 * Holds view-size helpers, string helpers and a class with several roles. The sizing path goes
 * from resolveSize through measureSpec once for width and once for height, and gives a PixelSize
 * only when both axes resolve. parse reads a JSON object into a LoadedLibrary and reports any
 * required field that is missing. transfer is the gamma encoding that inverts
 * ColorAdapter.transfer. construct returns an empty sorted TreeMap.
 */
package app.bridge2;

import app.colorspace.TransferFunction;
import app.crash.Charsets;
import app.crash.LoadedLibrary;
import app.helpers.Messages;
import app.reports.ReportJson;
import app.sizing.Extent;
import app.sizing.PixelSize;
import app.sizing.SizeChecks;
import app.sizing.ViewSizer;
import app.units.ValueFormats;

import android.util.Base64;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.TreeMap;

public final class JsonAdapter implements TimeLog, ReportJson.ObjectParser, IInvocationCallbackInvoker, TransferFunction {
    /**
     * Padding is subtracted from the requested size. Example: paramSize 100 with padding 16 gives
     * Fixed(84). For paramSize -1 the subtraction is not positive, so the view's own size is used:
     * viewSize 300 gives Fixed(284). If both results are zero or less, null is returned.
     */
    public static Extent measureSpec(int paramSize, int viewSize, int padding) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
        if (paramSize == -2) {
            return Extent.Unbounded.INSTANCE;
        }
        int fromParams = paramSize - padding;
        if (fromParams > 0) {
            SizeChecks.checkPositive(fromParams);
            return new Extent.Fixed(fromParams);
        }
        int fromView = viewSize - padding;
        if (fromView > 0) {
            SizeChecks.checkPositive(fromView);
            return new Extent.Fixed(fromView);
        }
        return null;
    }

    public static PixelSize resolveSize(ViewSizer sizer) {
        View view = sizer.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Without layout params -1 is used, so the size comes from the view's measured width.
        int width = layoutParams != null ? layoutParams.width : -1;
        Extent horizontal = measureSpec(width, view.getWidth(), view.getPaddingLeft() + view.getPaddingRight());
        // Height is only measured when width resolved, and a null on either axis makes the whole
        // result null.
        if (horizontal != null) {
            ViewGroup.LayoutParams heightParams = view.getLayoutParams();
            int height = heightParams != null ? heightParams.height : -1;
            Extent vertical = measureSpec(height, view.getHeight(), view.getPaddingTop() + view.getPaddingBottom());
            if (vertical != null) {
                return new PixelSize(horizontal, vertical);
            }
        }
        return null;
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static void appendFormatted(long value, String suffix, StringBuilder builder) {
        builder.append((Object) ValueFormats.format(value));
        builder.append(suffix);
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String uuid = null;
        // Bit 1 records that baseAddress was read and bit 2 that size was read; the value 3 means
        // both were present.
        byte flags = 0;
        String name = null;
        long baseAddress = 0;
        long size = 0;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            switch (key) {
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    flags = (byte) (flags | 1);
                    break;
                case "uuid":
                    // Flag 2 is Base64.NO_WRAP, and the decoded bytes are read as UTF-8 text.
                    byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                    Charset charset = Charsets.UTF_8;
                    uuid = new String(decode, charset);
                    break;
                case "size":
                    size = jsonReader.nextLong();
                    flags = (byte) (flags | 2);
                    break;
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                default:
                    // Unknown keys are skipped, so extra fields do not stop parsing.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // uuid is optional and may stay null; baseAddress, size and name are required.
        if (flags == 3 && name != null) {
            return new LoadedLibrary(name, uuid, baseAddress, size);
        }
        // Each missing property is appended with a leading space; if only size is absent the
        // message ends in " size".
        StringBuilder sb = new StringBuilder();
        if ((flags & 1) == 0) {
            sb.append(" baseAddress");
        }
        if ((flags & 2) == 0) {
            sb.append(" size");
        }
        if (name == null) {
            sb.append(" name");
        }
        throw new IllegalStateException(Messages.prefixed(sb, "Missing required properties:"));
    }

    @Override
    public Object construct() {
        return new TreeMap<>();
    }

    // Gamma encoding: linear segment below the threshold, power curve above it.
    @Override
    public double transfer(double x) {
        // Example: 0.214 gives pow(0.214, 0.4167) ≈ 0.526, minus 0.0521 gives 0.474, and dividing
        // by 0.9479 gives ≈ 0.5, undoing ColorAdapter.transfer. Values below 0.0031308 are divided
        // by 0.0774, which is about the same as multiplying by 12.92. The sign is restored with
        // copySign.
        double abs = Math.abs(x);
        double divisor;
        if (abs >= 0.0031308049535603718) {
            abs = Math.pow(abs, 0.4166666666666667) - 0.05213270142180095;
            divisor = 0.9478672985781991;
        } else {
            divisor = 0.07739938080495357;
        }
        return Math.copySign(abs / divisor, x);
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }
}

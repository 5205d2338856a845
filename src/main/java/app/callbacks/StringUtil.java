/*
 * Static helpers build an option object, join strings, log and read the clock. The instance side
 * adds a JSON object reader that turns a filename and Base64 contents into a PayloadFile, and a
 * failure listener that ignores failures.
 */
package app.callbacks;

import json.JsonParsing;

import payload.PayloadFile;

import text.MessageText;

import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.tasks.OnFailureListener;
import com.ironsource.mediationsdk.logger.IronLog;

import java.io.IOException;
import java.util.Date;

public final class StringUtil implements OnFailureListener, JsonParsing.ObjectParser {
    public static zzai newOptions(final int id) {
        // The id is set on a fresh builder, and zzb produces the options object.
        final var opts = new zzae();
        opts.zza(id);
        return opts.zzb();
    }

    public static String concatThree(final int n,
                                     final String b,
                                     final String c) {
        // The order is b, then n, then c; for example (5, "a", "z") gives "a5z".
        return new StringBuilder(b).append(n).append(c).toString();
    }

    public static void logAppended(final StringBuilder sb,
                                   final String message,
                                   final String prefix,
                                   final IronLog ironLog) {
        // The caller's builder is changed in place and keeps the appended text after the call.
        sb.append(message);
        sb.append(prefix);
        ironLog.verbose(sb.toString());
    }

    public static long currentTimeMillis() {
        // Returns milliseconds since the Unix epoch.
        return new Date().getTime();
    }

    @Override
    public Object read(final JsonReader reader) throws IOException {
        String fileName = null;
        byte[] contents = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Unknown keys are skipped, so extra fields do not break parsing.
            switch (name) {
                case "filename": {
                    fileName = reader.nextString();
                    if (fileName == null) {
                        throw new NullPointerException("Null filename");
                    }
                }
                break;
                case "contents": {
                    // Flag 2 is Base64.NO_WRAP; malformed Base64 makes decode throw
                    // IllegalArgumentException, which escapes this method.
                    contents = Base64.decode(reader.nextString(), 2);
                    if (contents == null) {
                        throw new NullPointerException("Null contents");
                    }
                }
                break;
                default: {
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        // A repeated key keeps its last value; both properties must be present to build the file.
        if (fileName != null && contents != null) {
            return new PayloadFile(fileName, contents);
        }

        // Each missing name is collected with a leading space, so "filename" and "contents" both
        // absent give " filename contents", which is combined with the prefix in the exception
        // text.
        final StringBuilder builder = new StringBuilder();
        if (fileName == null) {
            builder.append(" filename");
        }
        if (contents == null) {
            builder.append(" contents");
        }
        throw new IllegalStateException(MessageText.withPrefix(builder, "Missing required properties:"));
    }

    @Override
    public void onFailure(final Exception e) {
    }
}

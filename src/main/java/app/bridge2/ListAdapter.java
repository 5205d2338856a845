/*
 * Offers static helpers plus a class that builds a Decoder with default options, gets a component
 * from TransportRegistrar, and constructs an empty InsertionOrderMap. The helpers test a compose
 * element against a predicate, close one partition and start the next, and build or log messages.
 * No fields are kept.
 */
package app.bridge2;

import app.components.Container;
import app.components.Factory;
import app.dispatch2.Partition;
import app.dispatch2.PartitionBuilder;
import functions.Function1;
import app.imageload.LoaderRegistry;
import app.media.SourceData;

import platform.DecodeOptions;
import platform.Decoder;
import platform.DecoderFactory;

import com.google.firebase.datatransport.TransportRegistrar;
import com.mbridge.msdk.foundation.tools.o0_2;

import java.util.ArrayList;

public final class ListAdapter implements TimeLog, LoaderRegistry.Entry, DecoderFactory, Factory {
    /**
     * The predicate must return a non-null Boolean, because the result is unboxed.
     */
    public static boolean test(androidx.compose.ui.e_2.b element, Function1 predicate) {
        return ((Boolean) predicate.invoke(element)).booleanValue();
    }

    /**
     * The entry goes into builder, but partitions receives partitionBuilder, a separate argument.
     * A new empty PartitionBuilder is returned for the caller to use for the next partition.
     */
    public static PartitionBuilder appendAndAdd(Partition.Key key, Partition.Group group, PartitionBuilder builder, ArrayList partitions, PartitionBuilder partitionBuilder) {
        builder.add(Partition.entry(key, group));
        partitions.add(partitionBuilder);
        return new PartitionBuilder();
    }

    public static String appendNumber(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The message is appended to whatever the builder already holds, and the full text is then
     * sent to o0_2.a under tag.
     */
    public static void logError(Throwable error, StringBuilder builder, String tag) {
        builder.append(error.getMessage());
        o0_2.a(tag, builder.toString());
    }

    @Override
    public Decoder build(SourceData source) {
        return new Decoder(source, DecodeOptions.Defaults.INSTANCE);
    }

    @Override
    public Object create(Container container) {
        return TransportRegistrar.b(container);
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty map.
        return new InsertionOrderMap<>();
    }
}

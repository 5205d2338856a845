/*
 * Builds a ScanComponent from a Context. A ComponentLoader.Builder supplies a parameter registry
 * and request defaults, and the registry gets Unit stored under RegistryKeys.UNIT_KEY. Its entries
 * then pass through MapCopier.copy into a new ParameterRegistry, which is folded into a fresh
 * LoadRequest.Defaults. The result goes into a ScanComponent.Config along with two Lazy values and
 * a new KeyedEntry, which is the type whose pending factories ListCollector drains.
 */
package app.imageload;

import android.content.Context;

import app.execution.ExecutionContext;
import app.internal.functions.LazyHelper;
import app.request.CachePolicy;
import app.request.LoadRequest;
import app.sizing.PrecisionMode;
import app.sizing.ScaleMode;
import app.sizing.SizeSource;
import app.storage.FileStore;
import app.ui.create.LoaderInitTrigger;
import app.ui.create.LoaderResetListener;
import app.util.MapCopier;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanComponentFactory implements LoaderHolder.LoaderFactory {
    @Override
    public final ScanComponent create(Context context) {
        final ComponentLoader.Builder p0 = new ComponentLoader.Builder(context);
        // key$iv is Unit.INSTANCE, so the put branch below is the one that runs.
        final Unit key$iv = Unit.INSTANCE;
        
        final ParameterRegistry.TypeKey<Unit> typeKey = RegistryKeys.UNIT_KEY;
        
        final ParameterRegistry.WorkflowDefinition workflowDefinition = p0.registry;
        final Map entries$iv = workflowDefinition.entries;
        // a null value removes the key instead of storing it
        if (key$iv != null) {
            entries$iv.put(typeKey, key$iv);
        }
        else {
            entries$iv.remove(typeKey);
        }
        final Object defaultRegistry = ParameterRegistry.DEFAULT;
        // The copy is taken after the put, so the Unit entry is part of the new registry.
        final Map copy = MapCopier.copy(workflowDefinition.entries);
        final ParameterRegistry parameters = new ParameterRegistry(copy);
        final LoadRequest.Defaults definition = p0.definition;
        // Fields are read here in a different order from the one the Defaults constructor takes
        // (file store, three execution contexts, three cache policies, three factories, size
        // source, scale, precision, parameters). Keep the argument positions matched when adding a
        // field.
        final FileStore fileStore = definition.fileStore;
        final Object defaultDefinition = LoadRequest.Defaults.DEFAULT;
        final ScaleMode scale = definition.scale;
        final PrecisionMode precision = definition.precision;
        final ExecutionContext workContext = definition.workContext;
        final ExecutionContext fetchContext = definition.fetchContext;
        final ExecutionContext decodeContext = definition.decodeContext;
        final CachePolicy memoryPolicy = definition.memoryPolicy;
        final CachePolicy diskPolicy = definition.diskPolicy;
        final CachePolicy networkPolicy = definition.networkPolicy;
        final Function1<LoadRequest, LoadedImage> placeholderFactory = definition.placeholderFactory;
        final Function1<LoadRequest, LoadedImage> errorFactory = definition.errorFactory;
        final Function1<LoadRequest, LoadedImage> fallbackFactory = definition.fallbackFactory;
        final SizeSource sizeSource = definition.sizeSource;
        // same defaults, but carrying the copied parameters
        final LoadRequest.Defaults defaults = new LoadRequest.Defaults(fileStore, workContext, fetchContext, decodeContext, memoryPolicy, diskPolicy, networkPolicy, placeholderFactory, errorFactory, fallbackFactory, sizeSource, scale, precision, parameters);
        // The first Lazy wraps a LoaderResetListener built on the same builder p0, while the
        // second wraps a LoaderInitTrigger that takes no builder.
        final Lazy loaderFactory = LazyHelper.lazy(new LoaderResetListener(p0, 1));
        final Lazy lazy = LazyHelper.lazy(new LoaderInitTrigger(1));
        return new ScanComponent(new ScanComponent.Config(p0.context, defaults, loaderFactory, lazy, new KeyedEntry()));
    }
}

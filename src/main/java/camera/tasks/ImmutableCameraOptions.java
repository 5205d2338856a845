/*
 * Read-only camera options view backed by a single OptionSet fixed at construction. Every query,
 * such as get, contains, keys and priority lookups, is passed to an OptionDefaults static together
 * with this object, while visit goes straight to the wrapped set. Its Builder gathers entries into
 * a ScopeUpdate, which can be seeded from an existing OptionSet by visiting it. build() then
 * freezes that update into an OptionBundle for a new instance.
 */
package camera.tasks;

import app.dispatch.OptionsBuilder;

import app.dispatch2.MutableOptions;
import app.dispatch2.ScopeUpdate;
import app.dispatch2.OptionBundle;
import app.dispatch2.OptionDefaults;
import app.dispatch2.ReadableOptions;
import app.dispatch2.OptionSet;

import java.util.Set;

public class ImmutableCameraOptions implements ReadableOptions {

    public final OptionSet config;

    public static final class Builder implements OptionsBuilder<ImmutableCameraOptions> {

        /**
         * Created per builder; entries accumulate here until build() is called.
         */
        public final ScopeUpdate options = ScopeUpdate.create();

        public static Builder from(OptionSet options) {
            Builder builder = new Builder();
            // The source set is visited with a TracedCompleter that pairs this builder with the
            // source.
            options.visit(new TracedCompleter(builder, options));
            return builder;
        }

        @Override
        public final MutableOptions mutableOptions() {
            // Throws NullPointerException on every call, so a builder yields options only through
            // build().
            throw null;
        }

        public final ImmutableCameraOptions build() {
            // Each call wraps the entries through OptionBundle.from, giving a fresh instance per
            // call.
            return new ImmutableCameraOptions(OptionBundle.from(options));
        }
    }

    @Override
    public final OptionSet.Priority priorityOf(OptionSet.Key option) {
        return OptionDefaults.priorityOf(this, option);
    }

    @Override
    public final OptionSet getOptions() {
        return this.config;
    }

    @Override
    public final Object getWithPriority(OptionSet.Key option, OptionSet.Priority behavior) {
        return OptionDefaults.getWithPriority(this, option, behavior);
    }

    @Override
    public final Object getOrDefault(OptionSet.Key option, Object defaultValue) {
        return OptionDefaults.getOrDefault(this, option, defaultValue);
    }

    @Override
    public final Set keys() {
        return OptionDefaults.keys(this);
    }

    @Override
    public final Set prioritiesOf(OptionSet.Key option) {
        return OptionDefaults.prioritiesOf(this, option);
    }

    @Override
    public final Object get(OptionSet.Key option) {
        return OptionDefaults.get(this, option);
    }

    @Override
    public final void visit(TracedCompleter callback) {
        // Goes through getOptions(), so visiting sees exactly the wrapped config.
        getOptions().visit(callback);
    }

    @Override
    public final boolean contains(OptionSet.Key option) {
        return OptionDefaults.contains(this, option);
    }

    public ImmutableCameraOptions(OptionSet config) {
        this.config = config;
    }
}

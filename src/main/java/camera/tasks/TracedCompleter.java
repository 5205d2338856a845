/*
 * Object with two uses that share its two fields, whose meaning depends on which interface method
 * runs. As a FutureBridge.Source, traceName must be an AtomicReference that receives the handle,
 * and delegate is a String label. As an InstanceFactory, traceName is a trace section name and
 * delegate is a Registration whose factory builds the instance.
 */
package camera.tasks;

import components.InstanceFactory;
import components.Registration;
import components.Registry;

import concurrency.FutureBridge;

import androidx.fragment.app.E_2;

import java.util.concurrent.atomic.AtomicReference;

public final class TracedCompleter implements FutureBridge.Source, InstanceFactory {

    public final Object traceName;
    public final Object delegate;

    public TracedCompleter(Object traceName, Object delegate) {
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object attach(FutureBridge.Handle completer) {
        ((AtomicReference) traceName).set(completer);
        return E_2.d(new StringBuilder(), (String) delegate, "-cancellation");
    }

    @Override
    public final Object create(Registry input) {
        String name = (String) traceName;
        Registration task = (Registration) delegate;
        // The finally block closes the trace section even when the factory throws.
        try {
            android.os.Trace.beginSection(name);
            return task.factory.create(input);
        } finally {
            android.os.Trace.endSection();
        }
    }
}

/*
 * Relays a value to RelayData, creates instances of a class without running its constructors, or
 * applies an inverse parametric transfer curve, depending on the target.
 */
package app.bridge2;

import app.colorspace.TransferFunction;
import app.colorspace.TransferParameters;
import app.livedata.RelayData;

public final class InstanceAdapter implements TimeLog, androidx.lifecycle.z_2, TransferFunction {
    public final Object target;

    public InstanceAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void a(Object obj) {
        ((RelayData) this.target).i(obj);
    }

    @Override
    public Object construct() {
        Class cls = (Class) this.target;
        try {
            // Any failure of the allocator is rethrown as a RuntimeException that keeps the
            // original exception as its cause.
            return InstanceAllocator.INSTANCE.allocate(cls);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    @Override
    public double transfer(double y) {
        TransferParameters params = (TransferParameters) this.target;
        double b = params.b;
        // Inputs at or above e × d use the power branch, which undoes the offset f, the exponent
        // a, c and b in that order; lower inputs use the linear branch (y − g) / d.
        double threshold = params.e * params.d;
        if (y >= threshold) {
            return (Math.pow(y - params.f, 1.0d / params.a) - params.c) / b;
        }
        return (y - params.g) / params.d;
    }
}

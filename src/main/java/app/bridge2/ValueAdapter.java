/*
 * Supplies a value to a component container, a new instance from an InstanceFactory, or a quality
 * callback, depending on the target.
 */
package app.bridge2;

import app.components.Container;
import app.components.Factory;
import app.dispatch.QualityController;
import app.dispatch.QualityResult;
import app.jsonbind.InstanceFactory;
import app.surface.PreviewOutput;

import java.lang.reflect.Type;

public final class ValueAdapter implements TimeLog, Factory, QualityController.QualityListener {
    public final Object target;

    /**
     * The type argument is not stored; only the factory becomes the target.
     */
    public ValueAdapter(InstanceFactory factory, Type type) {
        this.target = factory;
    }

    public ValueAdapter(Object target) {
        this.target = target;
    }

    /**
     * Only calls getClass on the target, so the sole effect is a NullPointerException when the
     * target is null.
     */
    @Override
    public void onQuality(QualityResult result) {
        ((PreviewOutput) this.target).getClass();
    }

    @Override
    public Object create(Container container) {
        // Returns the same target object on every call and does not use the container.
        return this.target;
    }

    @Override
    public Object construct() {
        return ((InstanceFactory) this.target).create();
    }
}

package app.quirk;

import core.Preview;

import impl.SessionConfig;

import android.media.MediaCodec;

import java.util.Comparator;

/**
 * Orders session output configurations by the class that owns each surface.
 */
public final class SurfaceOrderComparator implements Comparator {
    public final SurfaceOrderQuirkHolder surfaceOrderHolder;

    public SurfaceOrderComparator(SurfaceOrderQuirkHolder surfaceOrderHolder) {
        this.surfaceOrderHolder = surfaceOrderHolder;
    }

    // MediaCodec surfaces sort last, Preview surfaces first, all others in between.
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        SessionConfig.OutputConfig fVar1 = (SessionConfig.OutputConfig) obj;
        SessionConfig.OutputConfig fVar2 = (SessionConfig.OutputConfig) obj2;
        Class containerClass1 = fVar1.getSurface().containerClass;
        // Example: Preview 0 against MediaCodec 2 gives -2, so Preview comes first; equal classes
        // compare as 0.
        int order1 = containerClass1 == MediaCodec.class ? 2 : containerClass1 == Preview.class ? 0 : 1;
        Class containerClass2 = fVar2.getSurface().containerClass;
        int order2 = containerClass2 == MediaCodec.class ? 2 : containerClass2 == Preview.class ? 0 : 1;
        return order1 - order2;
    }
}

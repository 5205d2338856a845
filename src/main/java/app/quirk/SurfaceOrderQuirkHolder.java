package app.quirk;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import quirks.DeviceQuirks;

/**
 * True only when the device quirks include the surface-order quirk, read once per instance.
 */
public final class SurfaceOrderQuirkHolder {
    public final boolean hasSurfaceOrderQuirk = DeviceQuirks.quirks.get(SurfaceOrderQuirk.class) != null;

}

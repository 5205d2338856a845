/*
 * Mutable holder for one DeviceConfig reference.
 */
package camera.tasks;

import device.DeviceConfig;

public final class CameraConfigHolder {

    public DeviceConfig cameraConfig;
}

// Stands in for CameraX's PreviewView (androidx.camera:camera-view), because Robolectric has no camera: a plain view that holds its controller.
package androidx.camera.view;

import android.content.Context;
import android.view.View;

/** The camera preview's view; here it draws nothing. */
public final class PreviewView extends View {
    private CameraController controller;
    private ImplementationMode implementationMode = ImplementationMode.PERFORMANCE;

    public PreviewView(Context context) {
        super(context);
    }

    public void setController(CameraController controller) {
        // Only stored here. CameraX's PreviewView also attaches its surface to the controller's
        // preview.
        this.controller = controller;
    }

    public CameraController getController() {
        return controller;
    }

    public void setImplementationMode(ImplementationMode implementationMode) {
        this.implementationMode = implementationMode;
    }

    public enum ImplementationMode { PERFORMANCE, COMPATIBLE }
}

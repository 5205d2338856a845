// Stands in for CameraX's CameraController (androidx.camera:camera-view), because Robolectric has no camera to open: frames come from the image file a tester names (LifecycleCameraController.frameFile).
package androidx.camera.view;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import com.google.mlkit.vision.common.InputImage;
import java.util.concurrent.Executor;

/** Holds the analyzer and the torch flag; the bound controller hands it each frame. */
public abstract class CameraController {
    private Executor analysisExecutor;
    private ImageAnalysis.Analyzer analyzer;
    private boolean torchEnabled;

    public void setImageAnalysisAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.analysisExecutor = executor;
        this.analyzer = analyzer;
    }

    public void enableTorch(boolean torchEnabled) {
        this.torchEnabled = torchEnabled;
    }

    /** Whether the torch is on (the real controller reports it through getTorchState()). */
    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    /** Hands one frame to the analyzer on its executor. */
    void deliver(InputImage frame) {
        ImageAnalysis.Analyzer current = analyzer;
        if (current instanceof MlKitAnalyzer) {
            analysisExecutor.execute(() -> ((MlKitAnalyzer) current).analyze(frame));
        }
    }
}

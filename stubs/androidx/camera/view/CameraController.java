// Stands in for CameraX's CameraController (androidx.camera:camera-view), because Robolectric has no camera to open: frames come from the image file a tester names (LifecycleCameraController.frameFile).
package androidx.camera.view;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.TorchState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import com.google.mlkit.vision.common.InputImage;
import java.util.concurrent.Executor;

/** Holds the analyzer and the torch flag; the bound controller hands it each frame. */
public abstract class CameraController {
    private Executor analysisExecutor;
    private ImageAnalysis.Analyzer analyzer;
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);

    public void setImageAnalysisAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.analysisExecutor = executor;
        this.analyzer = analyzer;
    }

    public void enableTorch(boolean torchEnabled) {
        torchState.setValue(torchEnabled ? TorchState.ON : TorchState.OFF);
    }

    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    /** Hands one frame to the analyzer on its executor. */
    void deliver(InputImage frame) {
        ImageAnalysis.Analyzer current = analyzer;
        // Only an MlKitAnalyzer gets frames in this stub, and any other analyzer is never called.
        // CameraX runs whatever analyzer is set.
        if (current instanceof MlKitAnalyzer) {
            analysisExecutor.execute(() -> ((MlKitAnalyzer) current).analyze(frame));
        }
    }
}

// Stands in for CameraX's MlKitAnalyzer (androidx.camera:camera-mlkit-vision), which goes with the camera stand-in: it runs each detector over a frame and hands the consumer one Result.
package androidx.camera.mlkit.vision;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Runs the detectors on each frame and reports their results together. */
public final class MlKitAnalyzer implements ImageAnalysis.Analyzer {
    private final List<? extends BarcodeScanner> detectors;
    private final Executor executor;
    private final Consumer<Result> consumer;

    /**
     * targetCoordinateSystem is ignored in this stub, so barcodes keep the frame's coordinates,
     * unlike CameraX, which maps them into that system.
     */
    public MlKitAnalyzer(List<? extends BarcodeScanner> detectors, int targetCoordinateSystem, Executor executor, Consumer<Result> consumer) {
        this.detectors = detectors;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        InputImage image = InputImage.fromBitmap(imageProxy.toBitmap(), imageProxy.getImageInfo().getRotationDegrees());
        // The proxy is closed before detection here. CameraX hands the detectors the proxy's media
        // image and closes it only after the last one finishes.
        imageProxy.close();
        analyze(image);
    }

    /** The camera stand-in's frames come here as images. */
    public void analyze(InputImage image) {
        Map<BarcodeScanner, List<Barcode>> values = new HashMap<>();
        Map<BarcodeScanner, Throwable> throwables = new HashMap<>();
        next(image, 0, values, throwables);
    }

    private void next(InputImage image, int index, Map<BarcodeScanner, List<Barcode>> values, Map<BarcodeScanner, Throwable> throwables) {
        if (index == detectors.size()) {
            consumer.accept(new Result(values, throwables));
            return;
        }
        BarcodeScanner detector = detectors.get(index);
        Task<List<Barcode>> task = detector.process(image);
        task.addOnCompleteListener(executor, done -> {
            if (done.isSuccessful()) {
                values.put(detector, done.getResult());
            } else {
                throwables.put(detector, done.getException());
            }
            next(image, index + 1, values, throwables);
        });
    }

    /** The detectors' results for one frame. */
    public static final class Result {
        private final Map<BarcodeScanner, List<Barcode>> values;
        private final Map<BarcodeScanner, Throwable> throwables;

        Result(Map<BarcodeScanner, List<Barcode>> values, Map<BarcodeScanner, Throwable> throwables) {
            this.values = values;
            this.throwables = throwables;
        }

        public List<Barcode> getValue(BarcodeScanner detector) {
            if (!values.containsKey(detector) && !throwables.containsKey(detector)) {
                throw new IllegalArgumentException("The detector does not exist");
            }
            return values.get(detector);
        }

        public Throwable getThrowable(BarcodeScanner detector) {
            return throwables.get(detector);
        }
    }
}

// Stands in for ML Kit's BarcodeScanner (com.google.mlkit:barcode-scanning), because ML Kit's detector needs native code.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import java.util.List;

/** Finds the codes in an image; the task's listeners run on the main thread. */
public interface BarcodeScanner extends OptionalModuleApi {
    /**
     * Unlike ML Kit's BarcodeScanner, this interface has no close method.
     */
    Task<List<Barcode>> process(InputImage image);
}

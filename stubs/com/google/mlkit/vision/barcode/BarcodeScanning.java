// Stands in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning), because ML Kit's detector needs native code.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.media.Image;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.sdkinternal.OptionalModuleUtils;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Hands out the scanner. Its images are decoded by zxing on a background thread, as ML Kit does. */
public final class BarcodeScanning {
    private static final Executor DECODER = Executors.newSingleThreadExecutor();

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new ZxingScanner();
    }

    private static final class ZxingScanner implements BarcodeScanner {
        @Override
        public Task<List<Barcode>> process(InputImage image) {
            return Tasks.call(DECODER, () -> decode(image));
        }

        @Override
        public Feature[] getOptionalFeatures() {
            return new Feature[]{OptionalModuleUtils.FEATURE_BARCODE};
        }
    }

    static List<Barcode> decode(InputImage image) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result[] results;
        try {
            // With no format hint, zxing also decodes formats that ML Kit does not report, such as
            // RSS; formatOf gives those FORMAT_UNKNOWN.
            results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(luminance(image))), hints);
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result result : results) {
            barcodes.add(new Barcode(result.getText(), formatOf(result), typeOf(result)));
        }
        return barcodes;
    }

    /** The image's grey levels: from the bitmap, or from the Y plane of a YUV image. */
    private static LuminanceSource luminance(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // The image's rotation is never read here, whereas ML Kit takes the InputImage rotation
        // into account.
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, pixels);
        }
        Image mediaImage = image.getMediaImage();
        ByteBuffer buffer;
        int rowStride = width;
        if (mediaImage != null) {
            Image.Plane plane = mediaImage.getPlanes()[0];
            buffer = plane.getBuffer();
            rowStride = plane.getRowStride();
        } else {
            buffer = image.getByteBuffer();
        }
        byte[] data = new byte[Math.max(buffer.remaining(), rowStride * height)];
        int size = buffer.remaining();
        buffer.duplicate().get(data, 0, size);
        return new PlanarYUVLuminanceSource(data, rowStride, height, 0, 0, width, height, false);
    }

    private static int formatOf(Result result) {
        switch (result.getBarcodeFormat()) {
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case ITF: return Barcode.FORMAT_ITF;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case AZTEC: return Barcode.FORMAT_AZTEC;
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }

    /** The kind of content, read from the text as zxing parses it. */
    private static int typeOf(Result result) {
        // ISBN and product content comes out as TYPE_TEXT here, where ML Kit reports TYPE_ISBN and
        // TYPE_PRODUCT.
        switch (ResultParser.parseResult(result).getType()) {
            case URI: return Barcode.TYPE_URL;
            case WIFI: return Barcode.TYPE_WIFI;
            case EMAIL_ADDRESS: return Barcode.TYPE_EMAIL;
            case TEL: return Barcode.TYPE_PHONE;
            case SMS: return Barcode.TYPE_SMS;
            case GEO: return Barcode.TYPE_GEO;
            case ADDRESSBOOK: return Barcode.TYPE_CONTACT_INFO;
            case CALENDAR: return Barcode.TYPE_CALENDAR_EVENT;
            default: return Barcode.TYPE_TEXT;
        }
    }
}

package app.quirk;

import impl.Quirks;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

/**
 * Holds the incorrect-metadata quirk; the field is null when the quirks do not contain it.
 */
public final class IncorrectJpegMetadataHolder {
    public final IncorrectJpegMetadataQuirk incorrectJpegMetadataQuirk;

    public IncorrectJpegMetadataHolder(Quirks parameters) {
        this.incorrectJpegMetadataQuirk = parameters.get(IncorrectJpegMetadataQuirk.class);
    }
}

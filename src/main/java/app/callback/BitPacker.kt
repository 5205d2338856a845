/*
 * Returns fixed Material icons, the same vectors for any composer passed in. The arrow is the
 * auto-mirrored one, so it flips in right-to-left layouts.
 */
package app.callback

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icons that ScanComposables' cancel button and cards read with the current composer: a close
 * cross, and the trailing arrow at the end of a card.
 */
internal object BitPacker {
    fun cancelIcon(composer: Composer): ImageVector = Icons.Filled.Close

    fun trailingIcon(composer: Composer): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}

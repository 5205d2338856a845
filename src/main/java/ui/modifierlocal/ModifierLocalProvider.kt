package ui.modifierlocal

import app.bridge2.LocalKeyMatcher
import app.drawing.ModifierLocalMarker

/**
 * A node that provides locals. localProvider says which keys it supplies, and a match stops
 * visitSubtreeIf from going further down.
 */
internal interface ModifierLocalProvider : ModifierLocalMarker, LocalReader {
    val localProvider: LocalKeyMatcher
}

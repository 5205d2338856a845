package app.scanner

import androidx.compose.ui.graphics.Color

/**
 * The colours of the home screen's menu cards, read through LocalMenuStrings: d for the create
 * card, e for the history card, f for the settings card, then the type-chooser and scan-history cards.
 */
class ScanHomeViewModel(
    val d: MenuCardColors,
    val e: MenuCardColors,
    val f: MenuCardColors,
    val createHome: MenuCardColors,
    val scanHistory: MenuCardColors,
)

/**
 * One menu card's colours: c is its background.
 */
class MenuCardColors(val c: Color)

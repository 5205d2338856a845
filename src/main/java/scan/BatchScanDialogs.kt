/*
 * Starts empty; it is a plain ArrayList shared across the process.
 */
package scan

import java.util.ArrayList

/**
 * The hashed ids of the devices that get AdMob test ads and the consent debug geography.
 */
object BatchScanDialogs {
    val items = ArrayList<String>()
}

/*
 * On first composition, resets the language ad slot's loader and then starts a fresh load for this
 * activity.
 */
package app.ads2

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.config.AdSlots

@Composable
fun LanguageInitEffect(activity: Activity) {
    LaunchedEffect(Unit) {
        val slot = AdSlots.language
        slot.loader.reset()
        slot.load(activity)
    }
}

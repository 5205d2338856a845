/*
 * Holds a composable overlay: a full-size box at 70% opaque black that centers a white spinner
 * above a white line of text from a string resource. The lambda takes an AnimatedVisibilityScope
 * receiver, so it fits the content slot of an AnimatedVisibility call, but its body never reads
 * that scope.
 */
package app.scan.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object AnimatedVisibilityLambdas {
    /**
     * Because this is a val inside an object, one lambda instance is created and shared by every
     * caller instead of a new one per composition.
     */
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f), RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(color = Color.White)
                // The 16dp top padding puts space between the spinner and the text, and white
                // keeps both readable on the dark backdrop.
                Text(stringResource(2131886229), Modifier.padding(top = 16.dp), color = Color.White, style = MaterialTheme.typography.bodyMedium)
                }
                }
    }
}

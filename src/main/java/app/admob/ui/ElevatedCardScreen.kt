/*
 * Draws a full-width card, 200 dp tall, cut to ArcCornerShape and filled with the given color. A
 * 96 dp image sits at the top-left and a label at the bottom-left. The caller passes the color,
 * drawable and string resource ids, and the action to run on tap.
 */
package app.admob.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * gotoFunction runs on a tap anywhere in the 200 dp box, because clickable sits on the whole box.
 */
@Composable
fun elevatedCard(color: Color, imageResId: Int, textResId: Int, gotoFunction: () -> Unit) {
    // The card clips its content to this shape, so the rectangular background takes the arced
    // outline, including the top-right notch.
    ElevatedCard(shape = ArcCornerShape) {
        // Background comes before clickable in the chain, so the color and the touch area both
        // cover the full box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(color, RectangleShape)
                .padding(0.dp)
                .clickable(onClick = gotoFunction)
        ) {
            // Padding before size gives the image a 128 dp slot: 16 dp on each side around a 96 dp
            // picture.
            Image(
                painter = painterResource(imageResId),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .size(96.dp)
                    .align(Alignment.TopStart)
            )
            // The text takes the theme's secondary color and does not depend on the card color; it
            // is drawn after the image, so it lies on top if the two overlap.
            Text(
                text = stringResource(textResId),
                modifier = Modifier
                    .padding(20.dp)
                    .align(Alignment.BottomStart),
                color = MaterialTheme.colorScheme.secondary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

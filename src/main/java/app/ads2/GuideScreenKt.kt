/*
 * Lays out one guide page: an image card above a centred title and description, all looked up by
 * one index into three parallel resource arrays. The index must lie in 0 until 4, the size of each
 * array, or the lookup throws; pager callers pass it through OnboardingContent.wrapPageIndex.
 */
package app.ads2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Position i of each of the three arrays belongs to the same page, so a page is added or reordered
 * in all three together.
 */
val guideImageIds = intArrayOf(2131165430, 2131165431, 2131165432, 2131165433)
val guideTitleIds = intArrayOf(2131886489, 2131886490, 2131886491, 2131886492)
val guideDescriptionIds = intArrayOf(2131886484, 2131886485, 2131886486, 2131886487)

@Composable
internal fun GuidePage(index: Int, contentScale: ContentScale) {
    // SpaceEvenly puts equal gaps above, between and below the card and the text block.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card takes the width left after 20dp padding on each side and half that as height,
        // e.g. 400dp wide gives a 360 by 180dp card.
        Card(
            modifier = Modifier.padding(20.dp).aspectRatio(2f),
            shape = RoundedCornerShape(10.dp)
        ) {
            Image(
                painter = painterResource(guideImageIds[index]),
                contentDescription = null,
                contentScale = contentScale,
                alignment = Alignment.Center
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(guideTitleIds[index]),
                modifier = Modifier.padding(horizontal = 30.dp),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.W900,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = stringResource(guideDescriptionIds[index]),
                modifier = Modifier.padding(horizontal = 40.dp, vertical = 30.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

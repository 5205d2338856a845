package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.compose.internal.AsyncImageState
import b4.f_2
import coil3.SingletonImageLoader

/**
 * A composable that executes an image request and displays the result.
 *
 * @param model The request to be executed.
 * @param contentDescription Text used by accessibility services to describe what this image represents.
 * @param modifier Modifier used to adjust the layout or drawing content.
 * @param contentScale Used to determine the aspect ratio scaling to be used if the
 * bounds are a different size from the image.
 */
@Composable
fun AsyncImage(
    model: f_2,
    contentDescription: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // The image loader is a process-wide singleton fetched from the current context.
    val context = LocalContext.current

    val imageLoader = SingletonImageLoader.get(context)
    // A new state object is built on every recomposition, because it is not remembered. Alignment
    // is fixed at center and the transform at its default.
    AsyncImageContent(
        AsyncImageState(imageLoader, ImageLocals.localFactory.current, model),
        contentDescription,
        modifier,
        DefaultTransform,
        Alignment.Center,
        contentScale,
    )
}

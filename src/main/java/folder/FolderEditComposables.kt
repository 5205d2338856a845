package folder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import icons.ArrowIcons

/**
 * Each property holds one cached composable lambda, so callers reuse the same instance instead of
 * allocating a new lambda on every recomposition.
 */
object FolderEditComposables {
    /**
     * The first argument is the fixed key Compose uses to identify this lambda across
     * recompositions, so it must stay unique within this object.
     */
    @JvmStatic
    val `lambda-183071033`: ComposableLambda = composableLambdaInstance(-183071033, false, @Composable { _: RowScope ->
        Text(
            stringResource(android.R.string.ok)
        )
    })

    @JvmStatic
    val `lambda-234817669`: ComposableLambda = composableLambdaInstance(234817669, false, @Composable { _: RowScope ->
        Text(
            stringResource(android.R.string.cancel)
        )
    })

    /**
     * Unlike the two RowScope lambdas above, this one and the ones below take no receiver, so they
     * fit content slots that are not laid out in a row.
     */
    @JvmStatic
    val `lambda-1926872160`: ComposableLambda = composableLambdaInstance(1926872160, false, @Composable {
        Text(
            stringResource(2131886468)
        )
    })

    @JvmStatic
    val `lambda-2133775671`: ComposableLambda = composableLambdaInstance(2133775671, false, @Composable {
        Icon(
            ArrowIcons.cancelIcon(), stringResource(android.R.string.cancel))
    })

    /**
     * The error tint marks delete as a destructive action, setting it apart from the neutral
     * cancel icon.
     */
    @JvmStatic
    val `lambda-1075653853`: ComposableLambda = composableLambdaInstance(-1075653853, false, @Composable {
        Icon(
            Icons.Outlined.Delete, stringResource(2131886466), tint = MaterialTheme.colorScheme.error
        )
    })

    @JvmStatic
    val `lambda-1538609060`: ComposableLambda = composableLambdaInstance(1538609060, false, @Composable {
        Text(
            stringResource(2131886470)
        )
    })

    @JvmStatic
    val `lambda-299727633`: ComposableLambda = composableLambdaInstance(299727633, false, @Composable {
        Text(
            stringResource(2131886473)
        )
    })

    @JvmStatic
    val `lambda-1418235891`: ComposableLambda = composableLambdaInstance(-1418235891, false, @Composable {
        Text(
            stringResource(2131886469))
    })

    @JvmStatic
    val `lambda-740564206`: ComposableLambda = composableLambdaInstance(-740564206, false, @Composable {
        Icon(
            N0.c_2.a(), stringResource(2131886473)
        )
    })

    /**
     * The content description is null, so accessibility services skip this icon as decorative.
     */
    @JvmStatic
    val `lambda-361754993`: ComposableLambda = composableLambdaInstance(-361754993, false, @Composable {
        Icon(
            Icons.Filled.Description, null, tint = MaterialTheme.colorScheme.primary)
    })
}

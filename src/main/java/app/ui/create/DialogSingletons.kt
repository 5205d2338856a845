/*
 * Holds three composable lambdas in one object, so each is created once and shared by every top
 * bar that uses it.
 */
package app.ui.create

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrovex.codescanner.R

/** The fixed pieces of the create-home top bar: its title, the back icon and the batch-create icon. */
object DialogSingletons {
    val dialogBodyLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.bottom_nav_create_code))
    }

    /**
     * Also used as the back icon of the create-process top bar; its description is the platform's
     * cancel string.
     */
    val dialogCancelLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(android.R.string.cancel))
    }

    /**
     * Described with the batch string, so accessibility services announce it as the batch action.
     */
    val dialogIconLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.List, contentDescription = stringResource(R.string.kind_batch))
    }
}

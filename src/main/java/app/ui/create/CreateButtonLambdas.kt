package app.ui.create

import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Description
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * Button and icon lambdas for Create screen components.
 *
 * The lambdas are created once and reused across recompositions.
 */
object CreateButtonLambdas {

    /**
     * Primary filled button content
     */
    val primaryButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.create))
    }

    /**
     * Text button content
     */
    val textButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.import_text))
    }

    /**
     * Message text
     */
    val messageText: @Composable () -> Unit = {
        Text(stringResource(R.string.import_description))
    }

    /**
     * Error text
     */
    val errorText: @Composable () -> Unit = {
        Text(stringResource(R.string.error_no_data_found))
    }

    /**
     * Cancel icon
     */
    val cancelButton: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(android.R.string.cancel),
        )
    }

    /**
     * Filled button content with an icon and a label
     */
    val iconButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Description,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(R.string.exportFormatPdf))
    }

    /**
     * Filled button content with the PDF icon and a label
     */
    val pdfButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.PictureAsPdf,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(R.string.pdf))
    }
}

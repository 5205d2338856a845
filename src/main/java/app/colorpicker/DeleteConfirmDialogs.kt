/*
 * Shows a delete confirmation alert while the given flag is true. The body text defaults to a
 * singular or plural message, picked by whether i equals 1. Dismissing, or tapping the plain
 * button, clears the flag. The tinted confirm button only calls onConfirm and does not clear the
 * flag here.
 */
@file:JvmName("DeleteConfirmDialogs")

package app.colorpicker

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

/**
 * msg is evaluated in composable scope, so the default can call stringResource. For example, i = 3
 * picks the plural string, formatted with 3.
 */
@Composable
    fun DeleteConfirmDialog(showDeleteConfirmDialog: MutableState<Boolean>, i: Int, msg: String = if(i==1) stringResource(R.string.deleteCollectionConfirmation, i) else stringResource(R.string.deleteCollectionsConfirmation, i), onConfirm: () ->  Unit)
    {
        if (showDeleteConfirmDialog.value)
        {
            AlertDialog(
                onDismissRequest = { showDeleteConfirmDialog.value = false },
                confirmButton =
                    {
                        TextButton(onClick = onConfirm, content = TextButtonLambdas.tintedButtonLambda)
                    },
                dismissButton =
                    {
                        TextButton(onClick = { showDeleteConfirmDialog.value = false }, content = TextButtonLambdas.plainButtonLambda)
                    },
                title =
                    {
                        Text(stringResource(R.string.exportTitle, i))
                    },
                text = {
                    Text(msg)
                })
        }
    }

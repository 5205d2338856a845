/*
 * State for the result screen. code stays null until a load emits.
 */
package app.create.viewmodel

import app.entity.CodeCreatedEntity

data class CreateResultUiState(
    val code: CodeCreatedEntity? = null
)

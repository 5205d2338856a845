/*
 * State for the security screen. code stays null until a load emits.
 */
package app.create.viewmodel

import app.entity.CodeCreatedEntity

data class CreateSecurityUiState(
    val code: CodeCreatedEntity? = null
)

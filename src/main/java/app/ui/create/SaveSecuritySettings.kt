package app.ui.create

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.create.viewmodel.CreateSecurityViewModel
import app.entity.CodeCreatedEntity
import java.time.OffsetDateTime

/**
 * Writes the security form's current values into the code's row through the view model.
 */
internal class SaveSecuritySettings(
    private val viewModel: CreateSecurityViewModel,
    private val code: CodeCreatedEntity,
    private val useEncryption: MutableState<Boolean>,
    private val password: MutableState<String>,
    private val useExpirable: MutableState<Boolean>,
    private val validFrom: MutableState<OffsetDateTime?>,
    private val validUntil: MutableState<OffsetDateTime?>,
    private val useWatermark: MutableState<Boolean>,
    private val watermarkText: MutableState<String>,
    private val watermarkColor: MutableState<Color>
) {
    suspend operator fun invoke() {
        viewModel.update(
            code.copy(
                useEncryption = useEncryption.value,
                encryptionPassword = password.value,
                useExpirable = useExpirable.value,
                validFromDate = validFrom.value,
                validUntilDate = validUntil.value,
                useWatermark = useWatermark.value,
                watermarkText = watermarkText.value,
                watermarkColor = watermarkColor.value.toArgb()
            )
        )
    }
}

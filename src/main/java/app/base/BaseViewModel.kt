package app.base

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import app.colors.DefaultValues
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model base that publishes the colours a new code is drawn in (the defaults of
 * [DefaultValues]); [kind] is the value the subclasses pass, kept as given.
 */
open class BaseViewModel(val kind: Int) : ViewModel() {
    val foregroundColor = MutableStateFlow(DefaultValues.foregroundColor)
    val backgroundColor = MutableStateFlow(DefaultValues.backgroundColor)
}

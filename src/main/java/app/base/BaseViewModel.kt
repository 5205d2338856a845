package app.base

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view model with the two colours a code's image is drawn in: dark modules (repository) on a
 * light ground (preferences).
 */
open class BaseViewModel(private val kind: Int) : ViewModel() {
    val repository: Flow<Color> = MutableStateFlow(Color.Black)
    val preferences: Flow<Color> = MutableStateFlow(Color.White)
}

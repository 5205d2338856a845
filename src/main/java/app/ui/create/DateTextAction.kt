/*
 * Runs a no-argument action whose behaviour is fixed by the constructor that built it. The
 * activity constructor forwards the stored activity, the lifecycle owner and the states to
 * ActivityActions.perform. The template constructor merges today's date into the text through
 * TextProcessor.process and writes the outcome into the processed, loading, error and result
 * states.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.MutableState
import model.Template
import processing.TextProcessor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateTextAction : Function0<Unit> {
    /**
     * The activity constructor sets this to 0 and the template constructor sets it to 1. invoke
     * branches on it, which decides how the two untyped fields are cast.
     */
    val _extraDummyParam: Int
    val _viewModelInternal: Any?
    val textState: MutableState<String>
    val processedState: MutableState<String>
    val loadingState: MutableState<Boolean>
    val errorState: MutableState<Boolean>
    /**
     * Holds the lifecycle owner in mode 0 and a MutableState<Any?> in mode 1, so each branch casts
     * it to the matching type.
     */
    val resultState: Any?

    constructor(
        activitycallback: Activity,
        lifecycleOwner: androidx.lifecycle.k_2,
        textState: MutableState<String>,
        processedState: MutableState<String>,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<Boolean>
    ) {
        _extraDummyParam = 0
        _viewModelInternal = activitycallback
        resultState = lifecycleOwner
        this.textState = textState
        this.processedState = processedState
        this.loadingState = loadingState
        this.errorState = errorState
    }

    constructor(
        dateTemplate: Template,
        textState: MutableState<String>,
        processedState: MutableState<String>,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<Boolean>,
        resultState: MutableState<Any?>
    ) {
        _extraDummyParam = 1
        _viewModelInternal = dateTemplate
        this.textState = textState
        this.processedState = processedState
        this.loadingState = loadingState
        this.errorState = errorState
        this.resultState = resultState
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        if (_extraDummyParam == 0) {
            val activityObj = _viewModelInternal as Activity
            ActivityActions.perform(
                192,
                null,
                textState,
                processedState,
                loadingState,
                errorState,
                activityObj,
                resultState as androidx.lifecycle.k_2
            )
        } else {
            // Produces a year-month-day string with zero-padded month and day, formatted under the
            // default locale.
            val currentDate =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val msg = TextProcessor.process(
                (_viewModelInternal as Template).format,
                textState.value,
                currentDate
            )
            val resultValue = resultState as MutableState<Any?>
            // When the result was applied, the processed text is written and loading ends. A
            // notice also raises the error flag and stores its two parts as a Pair.
            if (msg.applied) {
                processedState.value = msg.processedText
                loadingState.value = false
                if (msg.hasNotice) {
                    errorState.value = true
                    resultValue.value = Pair(msg.noticeFirst, msg.noticeSecond)
                }
            } else if (msg.hasNotice) {
                loadingState.value = false
                errorState.value = true
                resultValue.value = Pair(msg.noticeFirst, msg.noticeSecond)
            }
        }
    }
}

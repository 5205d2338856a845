/*
 * Stores the given text in the held state first, then runs the callback so it reads the new value.
 */
package app.social

import androidx.compose.runtime.MutableState

class UsernameChangeHandler(
    val usernameState: MutableState<String>,
    val action: ActionCallback
) : (String) -> Unit {
    override operator fun invoke(text: String) {
        this.usernameState.value = text
        this.action.invoke()
    }
}

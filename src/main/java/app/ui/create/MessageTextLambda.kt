/*
 * Shows one line of text whose string resource comes from an int state: 0 selects
 * sign_up_with_code and any other value selects verify_email_with_code, so the text changes when
 * the state is written.
 */
package app.ui.create

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource
import app.R.string as appString

class MessageTextLambda(private val selectedType: MutableIntState) {
    @Composable
    operator fun invoke() {
    Text(stringResource(if (selectedType.intValue == 0) appString.sign_up_with_code else appString.verify_email_with_code))
    
}
}

/*
 * Two composables for the language screen: a top bar whose back button calls onBack, and a grid.
 * The grid reads the stored language once when it first enters composition and passes the current
 * choice to LanguagePicker. The selected locale lives in a state the caller owns, so it survives
 * recompositions of this content.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.preferences.getUserSelectedLanguage
import com.evrovex.codescanner.R
import java.util.Locale

/**
 * The language screen's top bar with its back button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScaffoldContent(onBack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.settings_language)) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.navigate_back))
            }
        }
    )
}

/**
 * The language grid: starts at the stored language; a tap applies the locale, stores it and marks
 * it chosen (rememberLocaleChangeHandler).
 */
@Composable
fun LanguageSettingsContent(context: Context, selectedLocale: MutableState<Locale>, padding: PaddingValues) {
    // Keyed on Unit, so the read runs once per entry into composition; a recomposition does not
    // reset the user's pick.
    LaunchedEffect(Unit) { selectedLocale.value = getUserSelectedLanguage() }
    // The cast requires context to be an Activity; any other Context throws ClassCastException.
    val choose = rememberLocaleChangeHandler(context as Activity, selectedLocale)
    Box(Modifier.padding(padding)) {
        LanguagePicker(true, selectedLocale.value, choose)
    }
}

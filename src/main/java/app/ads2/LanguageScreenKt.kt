/*
 * Builds the language settings screen: a scaffold with the settings top bar, around content that
 * is fed a saveable selected locale, plus a three-column grid picker over the localized flags.
 */
package app.ads2

import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ads.scaffoldInsets
import app.preferences.LOCALIZED_FLAGS
import java.util.Locale

@Composable
fun LanguagePicker(showFlags: Boolean, locale: Locale, choose: (Locale) -> Unit){

    // Flags and locales are mapped from the same list, so index i in each refers to the same
    // entry.
    val flags = LOCALIZED_FLAGS.map { it.flag }
    val locales = LOCALIZED_FLAGS.map { it.locale }

    LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(5.dp),
            content = folder.FolderActionLambda(locale, flags, choose, locales),
        )

}

@Composable
fun LanguageScreen(
    onBack: () -> Unit,
) {

    val context = LocalContext.current
    // Starts at the device default locale and survives configuration changes and process
    // recreation, since Locale is serializable.
    val selectedLocale = rememberSaveable { mutableStateOf(Locale.getDefault()) }

    println(selectedLocale.value)

    // Descendants read this copy of the context's configuration through LocalConfiguration instead
    // of the ambient one.
    val configLang = Configuration(context.resources.configuration)
    CompositionLocalProvider(LocalConfiguration provides configLang) {
        Scaffold(topBar = { SettingsScaffoldContent(onBack) }, contentWindowInsets = scaffoldInsets) {
            LanguageSettingsContent(context, selectedLocale, it)
        }
    }
}

package app.consent

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads2.AboutItem

/**
 * Shared composable lambdas, held as values so each screen reuses one instance instead of building
 * new ones.
 */
object SettingsComposables {
    val textButtonContent: @Composable y0.l0_2.() -> Unit = {
        Text(text = stringResource(2131886203))
    }

    val titleText: @Composable () -> Unit = {
        Text(text = stringResource(2131886833))
    }

    val subtitleText: @Composable () -> Unit = {
        Text(text = stringResource(2131886834))
    }

    val cancelButtonContent: @Composable () -> Unit = {
        Icon(L0.a_2.a(), stringResource(android.R.string.cancel))
    }

    val sectionHeader: @Composable z0.e_2.() -> Unit = { Text( stringResource(2131886824), Modifier.padding(20.dp), style = Q0.r7_2.a_5.current.h ) }

    /**
     * Inset by 20.dp on each side to line up with the 20.dp padding of the section texts.
     */
    val dividerItem: @Composable z0.e_2.() -> Unit = { Q0.w2_2.b(Modifier.padding(horizontal = 20.dp), Q0.v2_2.a, Q0.v0_2.e(S0.d_2.OutlineVariant)) }

    val sectionItem: @Composable z0.e_2.() -> Unit = { Text( stringResource(2131886823), Modifier.padding(20.dp), style = Q0.r7_2.a_5.current.h ) }

    /**
     * Fixed text shown as the trailing content of the license item, not read from the build.
     */
    val versionText: @Composable () -> Unit = { Text(text = "1.2.1", fontSize = N2.b.f(14)) }

    /**
     * Puts versionText at the end of the row, so that text change shows here too.
     */
    val licenseItem: @Composable z0.e_2.() -> Unit = { AboutItem( O0.E_2.a(), 2131886836, trailingContent = versionText ) }

    val spacerItem: @Composable z0.e_2.() -> Unit = { w1.c_2.c(androidx.compose.foundation.layout.f_2.d(Modifier, 30.dp)) }
}

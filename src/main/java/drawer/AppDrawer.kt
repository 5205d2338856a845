package drawer

import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

/**
 * The side drawer over the main screen, open while open is true; closing it calls onClose.
 */
@Composable
fun AppDrawer(open: Boolean, onClose: () -> Unit) {
    if (open) {
        val drawerState = rememberDrawerState(DrawerValue.Open)
        LaunchedEffect(drawerState) {
            snapshotFlow { drawerState.currentValue }.collect { if (it == DrawerValue.Closed) onClose() }
        }
        ModalNavigationDrawer(drawerContent = { ModalDrawerSheet { } }, drawerState = drawerState) { }
    }
}

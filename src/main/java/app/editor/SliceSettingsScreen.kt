package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.ui.SettingsScreen
import com.mobileslicer.MobileSlicerApp

/** Route slice_settings: the settings screen; back pops the route. */
@Composable
fun SliceSettingsScreen(app: MobileSlicerApp, nav: NavHostController) {
    SettingsScreen(app, { nav.popBackStack() }, currentComposer, 0)
}

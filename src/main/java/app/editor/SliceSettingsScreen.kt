package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.standin.Ui
import androidx.navigation.NavHostController
import app.ui.SettingsScreen
import com.mobileslicer.MobileSlicerApp
import runtime.Composer

/** Route slice_settings: the settings screen; back pops the route. */
@Composable
fun SliceSettingsScreen(app: MobileSlicerApp, nav: NavHostController) {
    SettingsScreen(app, { nav.popBackStack() }, Ui.composer as Composer, 0)
}

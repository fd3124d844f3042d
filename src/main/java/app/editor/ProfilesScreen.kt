package app.editor

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.editor.PresetScreens.MainScreen
import com.mobileslicer.MobileSlicerApp

/** Route profiles: the profiles screen; back pops the route. */
@Composable
fun ProfilesScreen(app: MobileSlicerApp, nav: NavHostController) {
    MainScreen(app) { nav.popBackStack() }
}

package app.editor

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.gcode.MeshPreviewContent
import app.state.AppState
import com.mobileslicer.MobileSlicerApp

/** Route "workspace": the plate of the loaded model (MeshPreviewContent on the slicing session). */
@Composable
fun WorkspaceScreen(app: MobileSlicerApp, nav: NavHostController, modelUriState: MutableState<Any?>) {
    val session = AppState.session ?: return
    MeshPreviewContent(session, LocalContext.current, (modelUriState.value as Uri).toString(), { nav.popBackStack() }, {})
}

package app.editor

import android.net.Uri
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import app.dravelio.ImportEffect
import app.dravelio.ModelLoadingContent
import app.dravelio.NavCallback
import app.domain.serial.applyTransform
import app.state.AppState
import com.mobileslicer.MobileSlicerApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Route "load_model": checks and loads the pending model into a new slicing session, then opens
 *  the workspace (NavCallback 4); a failure stays here with its text. */
@Composable
fun LoadModelScreen(app: MobileSlicerApp, nav: NavHostController, modelUriState: MutableState<Any?>) {
    val uri = modelUriState.value as Uri
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val started = remember { mutableStateOf(false) }
    val failure = remember { mutableStateOf<String?>(null) }
    val status = remember { mutableStateOf(uri.lastPathSegment ?: "") }
    // Loaded: the new session takes the plate's transform (an opened project's; none for an import), then the workspace opens.
    val onLoaded = object : () -> Any? {
        override fun invoke(): Any? {
            val rad = { deg: Int -> Math.toRadians(deg.toDouble()).toFloat() }
            AppState.importOptions.value.run {
                AppState.session!!.applyTransform(moveXmm, moveYmm, 0f, scalePercent / 100f, scalePercent / 100f, scalePercent / 100f, rad(rotXDeg), rad(rotYDeg), rad(rotZDeg))
            }
            return NavCallback(nav, 4)()
        }
    }
    LaunchedEffect(uri) {
        launch(block = ImportEffect(scope, busy as I.e0_2, started as I.e0_2, failure as I.e0_2, app, uri, status as I.e0_2, app, onLoaded, null) as suspend CoroutineScope.() -> Unit)
    }
    Scaffold { pad -> ModelLoadingContent(pad, busy, status, failure) { nav.popBackStack() } }
}

package app.gcode

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.domain.serial.ImportOptions
import app.dravelio.loadModel
import app.slicer.ui2.resetTransform
import app.state.AppState
import com.mobileslicer.MobileSlicerApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The full reload ImportPlateAction starts for another model, as LoadModelTask's: the transform and
 * the per-model states start over and [uri] is loaded into a new slicing session (loadModel). Once
 * it is loaded, the previous session is released, the last slice is cleared, [mesh] takes the
 * vertices and [modelUri] the uri, so the workspace shows the new model.
 */
@Suppress("UNCHECKED_CAST")
internal class ImportModelCoroutine(
    private val uri: Uri,
    private val modelUri: I.MutableState,
    private val context: Context,
    private val moveX: I.MutableState,
    private val moveY: I.MutableState,
    private val scale: I.MutableState,
    private val rotX: I.MutableState,
    private val rotY: I.MutableState,
    private val rotZ: I.MutableState,
    private val loading: I.MutableState,
    private val error: I.MutableState,
    private val status: I.MutableState,
    private val progress: I.MutableState,
    private val layer: I.MutableState,
    private val phase: I.MutableState,
    private val app: MobileSlicerApp,
    private val mesh: I.MutableState,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.setValue(true)
        error.setValue(null)
        status.setValue(null)
        progress.setValue(0f)
        layer.setValue(0)
        phase.setValue(PreviewMode.Prepare)
        resetTransform(moveX, moveY, scale, rotX, rotY, rotZ)
        val previous = AppState.session
        withContext(Dispatchers.IO) {
            loadModel(app, context, uri, {
                previous?.let { it.slicer.release(it.sessionId) }
                AppState.summary.value = null
                AppState.preview.value = null
                AppState.layerCount.value = 0
                AppState.elapsedMs.value = 0L
                AppState.importOptions.value = ImportOptions()
                mesh.setValue(AppState.session?.let { it.slicer.vertexBuffer(it.sessionId) })
                modelUri.setValue(uri)
            }, loading as MutableState<Boolean>, error as MutableState<String?>, status as MutableState<String>)
        }
    }
}

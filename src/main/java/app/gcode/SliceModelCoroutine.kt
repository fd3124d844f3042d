/*
 * Loads the model through loadModel, then passes the mesh to LoadMeshJob on the main dispatcher.
 * loadModel's callback only sets a local flag. The vertex buffer is read only when that flag is
 * set and a session exists. The buffer is then published to meshVertices and handed on with the
 * transform, settings, error and loading states.
 */
package app.gcode

import android.content.Context
import android.net.Uri
import app.domain.serial.ImportOptions
import app.domain.serial.SliceConfig
import app.dravelio.loadModel
import app.preview.GlRenderView
import app.state.AppState
import androidx.compose.runtime.MutableState
import com.mobileslicer.MobileSlicerApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The full reload of LoadModelTask: loads [meshUri] into a new slicing session (loadModel), then
 * shows it in the view with the transform [options] on the main thread (LoadMeshJob).
 */
internal class SliceModelCoroutine(
    private val application: MobileSlicerApp,
    private val context: Context,
    private val meshUri: Uri,
    private val status: MutableState<String?>,
    private val options: ImportOptions,
    private val settings: MutableState<SliceConfig>,
    private val elapsedMs: Long,
    private val glView: GlRenderView,
    private val moveX: MutableState<Float>,
    private val moveY: MutableState<Float>,
    private val scale: MutableState<Int>,
    private val rotX: MutableState<Int>,
    private val rotY: MutableState<Int>,
    private val rotZ: MutableState<Int>,
    private val meshVertices: MutableState<FloatArray?>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
) {
    /**
     * status is cast to a non-null String state, as loadModel expects.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        // Stays false unless loadModel calls the callback.
        var loaded = false
        loadModel(application, context, meshUri, { loaded = true }, loading, error, status as MutableState<String>)
        // With no session, or with no callback, the call ends and meshVertices keeps its old
        // value.
        val session = AppState.session ?: return
        if (!loaded) return
        // The buffer is read once, and the same array goes to meshVertices and to LoadMeshJob.
        val vertices = session.slicer.vertexBuffer(session.sessionId)
        meshVertices.value = vertices
        // withContext suspends until LoadMeshJob finishes on the main dispatcher.
        withContext(
            Dispatchers.Main,
            LoadMeshJob(elapsedMs, options, glView, vertices, session, moveX as I.e0_2, moveY as I.e0_2, scale as I.e0_2,
                rotX as I.e0_2, rotY as I.e0_2, rotZ as I.e0_2, settings as I.e0_2, error as I.e0_2, loading as I.e0_2, null)
                as suspend CoroutineScope.() -> Unit,
        )
    }
}

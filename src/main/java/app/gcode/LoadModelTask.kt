/*
 * Loads a mesh for slicing along one of two paths. When AppState already holds a session for the
 * same URI, it restores the bed size, mesh and saved transform into the view and stops there.
 * Otherwise it resets the per-model UI state, releases the old session and clears AppState. It
 * then runs SliceModelCoroutine on the IO dispatcher with the captured import options and elapsed
 * time.
 */
package app.gcode

import android.content.Context
import android.net.Uri
import app.domain.serial.ImportOptions
import app.domain.serial.SliceConfig
import app.preview.GlCommand
import app.preview.GlRenderView
import app.preview.SetBedSizeEvent as ViewportSizeCommand
import app.state.AppState
import app.slicer.ui2.resetTransform
import app.slicer.ui2.restoreTransform
import app.slicer.ui2.setBoolean
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mobileslicer.MobileSlicerApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Owns on-device slicing orchestration: which path to take (cache hit vs a fresh read+slice),
 * resetting all the per-model state and tearing down the previous plate's session.
 */
internal class LoadModelTask(
    private val meshUri: Uri,
    private val glView: GlRenderView,
    private val settingsState: State<SliceConfig>,
    private val moveXState: MutableState<Float>,
    private val moveYState: MutableState<Float>,
    private val scaleState: MutableState<Int>,
    private val rotateXState: MutableState<Int>,
    private val rotateYState: MutableState<Int>,
    private val rotateZState: MutableState<Int>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val meshState: MutableState<FloatArray?>,
    private val autoSelectOnLoadState: MutableState<Boolean>,
    private val progressState: MutableState<Float>,
    private val layerIndexState: MutableState<Int>,
    private val statusState: MutableState<String?>,
    private val phaseState: MutableState<PreviewMode>,
    private val loadTokenState: MutableState<Int>,
    private val application: MobileSlicerApp,
    private val context: Context,
) {
    suspend fun run() {
        val existingSession = AppState.session
        // A cache hit needs a live session, the same URI and a non-null load result; the model is
        // then shown again without being read or sliced a second time.
        if (existingSession != null && AppState.loadedUri.value == this.meshUri && AppState.loadResult.value != null) {
            val settings = settingsState.value
            glView.queueEvent(ViewportSizeCommand(glView, settings.bedSizeX, settings.bedSizeY, 0))
            glView.setMesh(AppState.session?.let { it.slicer.vertexBuffer(it.sessionId) })
            // The move, scale and rotation saved in importOptions are applied again instead of
            // being reset.
            restoreTransform(
                moveXState,
                moveYState,
                scaleState,
                rotateXState,
                rotateYState,
                rotateZState,
                AppState.importOptions.value,
            )
            glView.queueEvent(GlCommand(glView, 0))
            loadingState.value = false
            return
        }
        // On a fresh load, every per-model UI value goes back to its starting state before slicing
        // begins.
        loadingState.value = true
        errorState.value = null
        meshState.value = null
        setBoolean(autoSelectOnLoadState, false)
        progressState.value = 0f
        layerIndexState.value = 0
        statusState.value = null
        phaseState.value = PreviewMode.Prepare
        loadTokenState.value = 0
        // Both values must be read here, before AppState is reset below. The reset sets elapsedMs
        // to 0 and importOptions to defaults, so reading them later would pass those reset values
        // to the slicing coroutine.
        val elapsedSnapshot = AppState.elapsedMs.value
        val options = AppState.importOptions.value
        resetTransform(
            moveXState,
            moveYState,
            scaleState,
            rotateXState,
            rotateYState,
            rotateZState,
        )
        val oldSession = AppState.session
        // The previous session's slicer resources are released before the reference to that
        // session is dropped.
        if (oldSession != null) {
            oldSession.slicer.release(oldSession.sessionId)
        }
        // With loadedUri and loadResult cleared, the cache-hit check above fails on any later run
        // until they are set again.
        AppState.session = null
        AppState.loadedUri.value = null
        AppState.loadResult.value = null
        AppState.summary.value = null
        AppState.preview.value = null
        AppState.layerCount.value = 0
        AppState.elapsedMs.value = 0L
        AppState.importOptions.value = ImportOptions()
        // Slicing runs on the IO dispatcher, and run suspends until it finishes. The settings
        // State must really be a MutableState, because the cast throws otherwise.
        withContext(Dispatchers.IO) {
            SliceModelCoroutine(
                application = application,
                context = context,
                meshUri = meshUri,
                status = statusState,
                options = options,
                settings = settingsState as MutableState<SliceConfig>,
                elapsedMs = elapsedSnapshot,
                glView = glView,
                moveX = moveXState,
                moveY = moveYState,
                scale = scaleState,
                rotX = rotateXState,
                rotY = rotateYState,
                rotZ = rotateZState,
                meshVertices = meshState,
                loading = loadingState,
                error = errorState,
            )()
        }
    }
}

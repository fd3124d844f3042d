/*
 * Refreshes the GL preview for the selected layer. It clips the mesh just above that layer's base,
 * builds the stacked segments with LayerGeometryBuilder on the Default dispatcher, and hands the
 * nine arrays to the view. If the preview isn't ready while in Prepare, it clears the caches and
 * launches a model load. A failed build records the error and returns to Prepare.
 */
package app.gcode

import app.domain.serial.SliceConfig
import app.domain.serial.SliceSummary
import app.preview.GlCommand
import app.preview.GlRenderView
import app.state.AppState
import app.slicer.ui2.launchModelLoad
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the selected layer's preview geometry on a background dispatcher and pushes the
 * resulting segments into the GL view. While the preview isn't ready and the phase is Prepare,
 * clears the caches and starts loading the model instead.
 */
internal class PreviewUpdateTask(
    private val cache: PlateCache,
    private val glView: GlRenderView,
    private val previewSettingsState: State<SliceSummary?>,
    private val phaseState: MutableState<PreviewMode>,
    private val clipSettingsState: State<SliceConfig>,
    private val meshSettingsState: State<SliceConfig>,
    private val layerIndexState: State<Int>,
    private val sourceState: State<Int>,
    private val errorState: MutableState<String?>,
    private val scheduler: CoroutineScope,
) {
    suspend fun run() {
        val session = AppState.session ?: return
        val summary = previewSettingsState.value
        // If any condition is unmet, no geometry is built; only the Prepare phase reacts, and
        // every other phase just returns.
        if (phaseState.value != PreviewMode.Preview || summary == null || summary.layerCount <= 0 ||
            clipSettingsState.value != meshSettingsState.value
        ) {
            if (phaseState.value == PreviewMode.Prepare) {
                cache.clearCaches()
                glView.queueEvent(GlCommand(glView, 4))
                launchModelLoad(scheduler, glView, session)
            }
            return
        }
        try {
            // With 50 layers, an index of 57 becomes 49 and -2 becomes 0; the guard above keeps
            // layerCount - 1 at zero or more.
            val layerIndex = layerIndexState.value.coerceIn(0, summary.layerCount - 1)
            val slicingConfig = meshSettingsState.value
            // With 0.2 for both heights, layer 4 starts at 1.0, so the clip lands at 1.07.
            val base = slicingConfig.firstLayerHeight + layerIndex * slicingConfig.layerHeight
            // Clip the mesh 35% of a layer height above the bottom of the selected layer.
            val clip = slicingConfig.layerHeight * 0.35f + base
            glView.setMeshClip(clip)
            val segments = withContext(Dispatchers.Default) {
                // clipSettingsState feeds the builder's cache hash, and sourceState supplies its
                // layer count.
                LayerGeometryBuilder(cache, session, layerIndex, clipSettingsState, sourceState).build()
            }
            glView.setSegments(
                normalWalls = segments.normalWalls,
                overhangWalls = segments.overhangWalls,
                bridges = segments.bridges,
                internalBridges = segments.internalBridges,
                topSurfaces = segments.topSurfaces,
                infill = segments.infill,
                supports = segments.supports,
                solidFill = segments.solidFill,
                supportFill = segments.supportFill,
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a superseded update stops instead of being reported
            // as an error.
            throw e
        } catch (error: Throwable) {
            errorState.value = error.message ?: "Preview failed"
            // Back in Prepare, the next run clears the caches and launches the model load again.
            phaseState.value = PreviewMode.Prepare
        }
    }
}

package app.gcode

import androidx.compose.runtime.MutableState
import app.domain.serial.PrinterProfile
import app.domain.serial.SliceConfig
import app.preview.SetBedSizeEvent as CenterOnBedEvent
import app.preview.GlRenderView
import app.preview.GlCommand as ResetViewEvent
import app.slicer.ui2.applyPresetStyle
import app.slicer.ui2.launchModelLoad
import app.slicer.ui2.onSliceClicked
import app.slicer.ui2.resetTransform
import app.state.AppState
import kotlinx.coroutines.CoroutineScope

/**
 * Callback for the chosen profile: updates shared AppState, re-centres the model when a session
 * exists and optionally slices again.
 */
class PrinterSelectionHandler(
    val glView: GlRenderView,
    val renderScope: CoroutineScope,
    val modeState: MutableState<Float>,
    val boundsState: MutableState<Float>,
    val zoomState: MutableState<Int>,
    val offsetState: MutableState<Int>,
    val rotationState: MutableState<Int>,
    val selectionState: MutableState<Int>,
    val hoverState: MutableState<Boolean>,
    val visibleState: MutableState<Boolean>,
    val labelState: MutableState<String?>,
    val pickState: MutableState<Int>,
    val colorState: MutableState<Boolean>,
    val dirtyState: MutableState<Boolean>,
    val sourceReadState: MutableState<PrinterProfile?>,
    val gridState: MutableState<Float>,
    val markerState: MutableState<PreviewMode>,
    val lineState: MutableState<Int>,
    val textState: MutableState<String>,
    val alphaState: MutableState<String?>,
    val extraReadState: MutableState<SliceConfig>,
) : (PrinterProfile) -> Unit {
    override fun invoke(profile: PrinterProfile) {
        AppState.printerId.value = profile.id
        // The preset must be applied first, since the centering calls below read bed sizes from
        // the updated config.
        AppState.sliceConfig.value = applyPresetStyle(profile, AppState.sliceConfig.value)

        val session = AppState.session
        // Without a session only the flags and the label change. Bed centering, model reload and
        // view reset are skipped.
        if (session != null) {
            session.slicer.centerOnBed(
                session.sessionId,
                AppState.sliceConfig.value.bedSizeX,
                AppState.sliceConfig.value.bedSizeY,
            )

            glView.queueEvent(
                CenterOnBedEvent(
                    glView = glView,
                    bedX = AppState.sliceConfig.value.bedSizeX,
                    bedY = AppState.sliceConfig.value.bedSizeY,
                    0,
                ),
            )
            launchModelLoad(
                scope = renderScope,
                glView = glView,
                session = session,
            )
            // Queued after the centering event and the model load, so the reset comes after them
            // in the view's event queue.
            glView.queueEvent(ResetViewEvent(glView, 0))
            resetTransform(modeState, boundsState, zoomState, offsetState, rotationState, selectionState)
        }

        hoverState.value = false
        // Read before it is cleared below. Otherwise the slice decision would always see false.
        val showPreview = visibleState.value
        visibleState.value = false
        labelState.value = "${profile.name} selected"

        // Start slicing with the new printer if the flag was set
        if (showPreview) {
            // Runs only if the preview was visible before selection. visibleState is already false
            // when it is passed here.
            onSliceClicked(
                scope = renderScope,
                renderState = pickState,
                statusMessage = labelState,
                busyFlag = colorState,
                refreshPending = dirtyState,
                printerState = sourceReadState,
                bedState = visibleState,
                heightState = hoverState,
                speedState = gridState,
                previewMode = markerState,
                toolState = lineState,
                filamentState = textState,
                sourceState = alphaState,
                previousConfig = extraReadState,
            )
        }
    }
}

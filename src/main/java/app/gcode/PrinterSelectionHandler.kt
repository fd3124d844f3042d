/*
 * Applies a chosen printer profile to the global app state. When a slice session exists, it also
 * refits the loaded model and the 3D view to the new bed. The handler is a function from profile
 * to Unit, so it can be passed wherever a selection callback is expected. It also resets the
 * on-screen transform controls, clears the hover flag and posts a status message. A one-shot flag
 * decides whether a slice starts right after the selection, using the many Compose states passed
 * in at construction.
 */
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

class PrinterSelectionHandler(
    val glView: GlRenderView,
    val renderScope: CoroutineScope,
    val moveXState: MutableState<Float>,
    val moveYState: MutableState<Float>,
    val scaleState: MutableState<Int>,
    val rotateXState: MutableState<Int>,
    val rotateYState: MutableState<Int>,
    val rotateZState: MutableState<Int>,
    val hoverState: MutableState<Boolean>,
    val autoSelectOnLoadState: MutableState<Boolean>,
    val statusMessageState: MutableState<String?>,
    val selectedLayerState: MutableState<Int>,
    val busyState: MutableState<Boolean>,
    val pendingSliceState: MutableState<Boolean>,
    val selectedPresetState: MutableState<PrinterProfile?>,
    val progressState: MutableState<Float>,
    val previewModeState: MutableState<PreviewMode>,
    val slicedLayerCountState: MutableState<Int>,
    val meshNameState: MutableState<String>,
    val errorState: MutableState<String?>,
    val extraReadState: MutableState<SliceConfig>,
) : (PrinterProfile) -> Unit {
    override fun invoke(profile: PrinterProfile) {
        AppState.printerId.value = profile.id
        // The preset is applied to the current config before any bed size is read below. The
        // centering and the view therefore use the new printer's bed.
        AppState.sliceConfig.value = applyPresetStyle(profile, AppState.sliceConfig.value)

        // Read once, so the same session is used for every step below. With no session, only the
        // state and status updates happen.
        val session = AppState.session
        if (session != null) {
            // The slicer recenters the model for this session on the new bed size.
            session.slicer.centerOnBed(
                session.sessionId,
                AppState.sliceConfig.value.bedSizeX,
                AppState.sliceConfig.value.bedSizeY,
            )

            // The same bed size is queued to the render view as an event, rather than being set on
            // it directly.
            glView.queueEvent(
                CenterOnBedEvent(
                    glView = glView,
                    bedX = AppState.sliceConfig.value.bedSizeX,
                    bedY = AppState.sliceConfig.value.bedSizeY,
                    0,
                ),
            )
            // The model is loaded again into the view through the render scope for this session.
            launchModelLoad(
                scope = renderScope,
                glView = glView,
                session = session,
            )
            // After the reload is launched, a reset event is queued. resetTransform then puts the
            // move, scale and rotate controls back.
            glView.queueEvent(ResetViewEvent(glView, 0))
            resetTransform(moveXState, moveYState, scaleState, rotateXState, rotateYState, rotateZState)
        }

        hoverState.value = false
        // The flag is read before it is cleared. A set flag therefore triggers one slice for this
        // selection, and later selections do not slice unless it is set again.
        val sliceAfterSelect = autoSelectOnLoadState.value
        autoSelectOnLoadState.value = false
        statusMessageState.value = "${profile.name} selected"

        // Start slicing with the new printer if the flag was set
        if (sliceAfterSelect) {
            // Runs only if the flag was set before selection. autoSelectOnLoadState is already false
            // when it is passed here.
            onSliceClicked(
                scope = renderScope,
                renderState = selectedLayerState,
                statusMessage = statusMessageState,
                busyFlag = busyState,
                refreshPending = pendingSliceState,
                printerState = selectedPresetState,
                bedState = autoSelectOnLoadState,
                heightState = hoverState,
                speedState = progressState,
                previewMode = previewModeState,
                toolState = slicedLayerCountState,
                filamentState = meshNameState,
                sourceState = errorState,
                previousConfig = extraReadState,
            )
        }
    }
}

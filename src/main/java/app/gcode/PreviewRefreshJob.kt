/*
 * Slices again while a preview is shown if the active slice config no longer equals the one
 * recorded as last sliced. run reads a set of shared Compose states. When all its conditions hold,
 * it marks a refresh as pending and starts a slice through onSliceClicked, passing the same
 * states. The pending flag stops repeated calls from starting a second slice for the same change.
 * The flag is cleared once the preview is left or the two configs match again.
 */
package app.gcode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.domain.serial.PrinterProfile
import app.domain.serial.SliceConfig
import app.domain.serial.SliceSummary
import app.slicer.ui2.onSliceClicked
import app.slicer.ui2.readBoolean
import kotlinx.coroutines.CoroutineScope

class PreviewRefreshJob(
    val previewMode: MutableState<PreviewMode>,
    val previewResult: State<SliceSummary?>,
    val currentConfig: State<SliceConfig>,
    val previousConfig: MutableState<SliceConfig>,
    val layerCount: MutableState<Int>,
    val busyFlag: MutableState<Boolean>,
    val refreshPending: MutableState<Boolean>,
    val statusMessage: MutableState<String?>,
    val scope: CoroutineScope,
    val renderState: MutableState<Int>,
    val printerState: MutableState<PrinterProfile?>,
    val bedState: MutableState<Boolean>,
    val heightState: MutableState<Boolean>,
    val speedState: MutableState<Float>,
    val toolState: MutableState<Int>,
    val filamentState: MutableState<String>,
    val sourceState: MutableState<String?>,
) {
    /**
     * Example: in Preview with a result, 12 layers, differing configs, not busy and nothing
     * pending, one slice starts. A second call right after, with the same state, finds the pending
     * flag set and only reaches the final check.
     */
    fun run() {
        // Slice again when the settings change while a preview is shown
        if (previewMode.value == PreviewMode.Preview &&
            previewResult.value != null &&
            currentConfig.value != previousConfig.value &&
            layerCount.value > 0 &&
            !busyFlag.readBoolean() &&
            !refreshPending.value
        ) {
            // Set before the slice starts, so that a call made while that slice is still running
            // is skipped.
            refreshPending.value = true
            statusMessage.value = "Settings changed; refreshing preview"
            onSliceClicked(
                scope = scope,
                renderState = renderState,
                statusMessage = statusMessage,
                busyFlag = busyFlag,
                refreshPending = refreshPending,
                printerState = printerState,
                bedState = bedState,
                heightState = heightState,
                speedState = speedState,
                previewMode = previewMode,
                toolState = toolState,
                filamentState = filamentState,
                sourceState = sourceState,
                previousConfig = previousConfig,
            )
        }
        // Runs on every call, including right after a slice was started. The flag therefore stays
        // set while the configs still differ in Preview.
        if (previewMode.value != PreviewMode.Preview || currentConfig.value == previousConfig.value) {
            refreshPending.value = false
        }
    }
}

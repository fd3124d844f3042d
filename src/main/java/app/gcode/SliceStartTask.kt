/*
 * Starts a slice run and follows it until its progress flow completes. First it resets every
 * caller-owned state and both shared latest-slice holders on AppState. It then packs the current
 * config into a flat float array and asks the session to start. If the session refuses, the
 * function clears the running flag and writes an error into the log state. Otherwise it collects
 * the session's progress poller, with polling on the IO dispatcher, into a SliceStateCollector
 * given the same states. The function stays suspended for the whole run.
 */
package app.gcode

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.domain.serial.SliceConfig
import app.domain.serial.SliceSession
import app.domain.serial.sliceProgressPoller
import app.state.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun SliceStartTask(slicer: SliceSession, logState: MutableState<String?>, statusMessage: MutableState<String?>, stage: MutableState<PreviewMode>, layerCount: MutableState<Int>, progress: MutableState<Float>, lineCount: MutableState<Int>, isSlicing: MutableState<Boolean>, configState: State<SliceConfig>) {
    logState.value = null
    statusMessage.value = "Starting slice..."
    AppState.latestSliceOutput.k(null)
    AppState.latestSliceInfo.k(null)
    stage.value = PreviewMode.Prepare
    layerCount.value = 0
    progress.value = 0f
    lineCount.value = 0
    // All of this reset happens before the start call. A failed start therefore leaves cleared
    // values, except that isSlicing is set back to false below.
    isSlicing.value = true

    val sc = configState.value
    // Each value is identified only by its position, so any reorder changes what the start call
    // receives. Text options become numbers: infillPattern "gyroid" is 3f and any unknown pattern
    // 0f. supportStyle is 0f only for "normal", and 1f for anything else.
    val encodedSc = floatArrayOf(
        sc.layerHeight, sc.firstLayerHeight, sc.wallCount.toFloat(), sc.topLayers.toFloat(), sc.bottomLayers.toFloat(), sc.infillPercent,
        when (sc.infillPattern) { "lines" -> 1f; "triangles" -> 2f; "gyroid" -> 3f; else -> 0f },
        if (sc.supportsEnabled) 1f else 0f, if (sc.supportStyle == "normal") 0f else 1f, sc.supportOverhangDeg, sc.supportDensityPercent, sc.supportInterfaceLayers.toFloat(),
        if (sc.brim) 1f else 0f, sc.nozzleDiameter, sc.filamentDiameter, sc.nozzleTempC, sc.bedTempC, sc.printSpeedMmS,
        sc.travelSpeedMmS, sc.retractionMm, sc.bedSizeX, sc.bedSizeY, sc.bedSizeZ,
        sc.filamentDensityGPerCm3, sc.brimLines.toFloat(), sc.flowRatio, sc.pressureAdvance, sc.coolingFanPercent.toFloat(),
        sc.chamberTempC.toFloat(), if (sc.emitAccelerationCommands) 1f else 0f
    )
    
    val started = slicer.slicer.startSliceExperimentalOrca(slicer.sessionId, encodedSc)
    if (!started) {
        isSlicing.value = false
        statusMessage.value = null
        val failureMessage = slicer.slicer.error(slicer.sessionId)
        // A blank error string falls back to a fixed message, giving "Slice failed to start:
        // Please try again".
        logState.value = "Slice failed to start: ${if (failureMessage.isBlank()) "Please try again" else failureMessage}"
        return
    }

    // flowOn(Dispatchers.IO) moves only the upstream polling onto IO. The collector still runs in
    // the caller's context, where it writes the Compose states.
    slicer.sliceProgressPoller()
        .flowOn(Dispatchers.IO)
        .collect(SliceStateCollector(slicer, progress as I.e0_2, lineCount as I.e0_2, configState as I.a1_2, isSlicing as I.e0_2, stage as I.e0_2, layerCount as I.e0_2, statusMessage as I.e0_2, logState as I.e0_2))
}

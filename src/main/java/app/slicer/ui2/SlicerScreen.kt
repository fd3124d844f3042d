@file:JvmName("SlicerScreenKt")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package app.slicer.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.domain.serial.ImportOptions
import app.domain.serial.MeshInfo
import app.domain.serial.PrinterProfile
import app.domain.serial.SliceConfig
import app.domain.serial.SliceSession
import app.gcode.PreviewMode
import app.gcode.SliceStartTask
import app.preview.GlRenderView
import app.state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/* The transform states of the plate are handed in from Kotlin (androidx names) and from the
 * compiled Java code (I.* names); the one state class is both, so they are taken as Any. */

private fun Any.stateValue(): Any? = (this as androidx.compose.runtime.State<Any?>).value

private fun Any.setStateValue(value: Any?) {
    (this as MutableState<Any?>).value = value
}

/** The "Filled.Home" icon, built on first use by PlateActionsLambda. */
var moveIcon: h0.ImageVector? = null

private var tuneIcon: ImageVector? = null

/** The "Filled.Tune" icon, built on first use. */
fun getTuneIcon(): ImageVector = tuneIcon ?: ImageVector.Builder(
    name = "Filled.Tune",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
).apply {
    val p = PathBuilder()
    p.moveTo(3f, 17f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(6f); p.verticalLineToRelative(-2f); p.horizontalLineToRelative(-6f); p.close()
    p.moveTo(3f, 5f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(10f); p.verticalLineToRelative(-2f); p.horizontalLineToRelative(-10f); p.close()
    p.moveTo(13f, 21f); p.verticalLineToRelative(-2f); p.horizontalLineToRelative(8f); p.verticalLineToRelative(-2f); p.horizontalLineToRelative(-8f); p.verticalLineToRelative(-2f); p.horizontalLineToRelative(-2f); p.verticalLineToRelative(6f); p.horizontalLineToRelative(2f); p.close()
    p.moveTo(7f, 9f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(-4f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(4f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(2f); p.verticalLineToRelative(-6f); p.horizontalLineToRelative(-2f); p.close()
    p.moveTo(21f, 13f); p.verticalLineToRelative(-2f); p.horizontalLineToRelative(-10f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(10f); p.close()
    p.moveTo(15f, 9f); p.horizontalLineToRelative(2f); p.verticalLineToRelative(-2f); p.horizontalLineToRelative(4f); p.verticalLineToRelative(-2f); p.horizontalLineToRelative(-4f); p.verticalLineToRelative(-2f); p.horizontalLineToRelative(-2f); p.verticalLineToRelative(6f); p.close()
    addPath(p.nodes, fill = SolidColor(Color.Black))
}.build().also { tuneIcon = it }

/** Reloads the session's current mesh into the view, off the main thread. */
fun launchModelLoad(scope: CoroutineScope, glView: GlRenderView, session: SliceSession) {
    scope.launch(Dispatchers.Default) {
        glView.setMesh(session.slicer.vertexBuffer(session.sessionId))
        // The info card follows the edited model's size.
        val b = session.slicer.meshBounds(session.sessionId) ?: return@launch
        AppState.meshInfo.value?.let { AppState.meshInfo.value = MeshInfo(it.triangles, b[0], b[1], b[2], b[3], b[4], b[5], it.nonManifoldEdges) }
    }
}

fun readFloat(state: Any): Float = (state.stateValue() as Number).toFloat()

fun readFloatValue(state: Any): Float = readFloat(state)

fun MutableState<Boolean>.readBoolean(): Boolean = value

fun setBoolean(state: Any, value: Boolean) = state.setStateValue(value)

fun setBusy(state: Any, busy: Boolean) = state.setStateValue(busy)

/** A whole-degree angle in 0..359. */
fun normalizeAngle(degrees: Int): Int = (degrees % 360 + 360) % 360

/** Two decimals at most, with a dot, so the text parses back as a Float. */
fun formatFloat(value: Float): String = "%.2f".format(Locale.US, value).trimEnd('0').trimEnd('.')

/** The plate transform held in the six states: move X and Y in mm, scale in percent, rotation X, Y, Z in degrees. */
fun buildTransform(moveX: Any, moveY: Any, scale: Any, rotX: Any, rotY: Any, rotZ: Any): ImportOptions =
    ImportOptions(
        moveXmm = readFloat(moveX),
        moveYmm = readFloat(moveY),
        scalePercent = (scale.stateValue() as Number).toInt(),
        rotXDeg = (rotX.stateValue() as Number).toInt(),
        rotYDeg = (rotY.stateValue() as Number).toInt(),
        rotZDeg = (rotZ.stateValue() as Number).toInt(),
    )

/** Puts the six transform states back to no move, 100 % and no rotation. */
fun resetTransform(moveX: Any, moveY: Any, scale: Any, rotX: Any, rotY: Any, rotZ: Any) =
    restoreTransform(moveX, moveY, scale, rotX, rotY, rotZ, ImportOptions())

/** Sets the six transform states from [options]. */
fun restoreTransform(moveX: Any, moveY: Any, scale: Any, rotX: Any, rotY: Any, rotZ: Any, options: ImportOptions) {
    moveX.setStateValue(options.moveXmm)
    moveY.setStateValue(options.moveYmm)
    scale.setStateValue(options.scalePercent)
    rotX.setStateValue(options.rotXDeg)
    rotY.setStateValue(options.rotYDeg)
    rotZ.setStateValue(options.rotZDeg)
}

/** The printer's bed and nozzle in [config]. */
fun applyPresetStyle(printer: PrinterProfile, config: SliceConfig): SliceConfig =
    config.copy(
        bedSizeX = printer.bedSizeX,
        bedSizeY = printer.bedSizeY,
        bedSizeZ = printer.bedSizeZ,
        nozzleDiameter = printer.nozzleDiameter,
    )

/** Copies XY pairs from [src] into [dst] at [offset] as XYZ at height [z]; returns the next offset. */
fun copyVertices(dst: FloatArray, offset: Int, src: FloatArray, z: Float): Int {
    var o = offset
    for (i in 0 until src.size / 2) {
        dst[o++] = src[i * 2]
        dst[o++] = src[i * 2 + 1]
        dst[o++] = z
    }
    return o
}

/**
 * "Generate g-code": slices the plate with the current settings (SliceStartTask) in [scope].
 * [previousConfig] takes the settings sliced; the run sets [busyFlag], [speedState] (progress),
 * [toolState] (layers so far), [renderState] (the selected layer, back to 0), [previewMode] (Preview
 * when done), [statusMessage] and [sourceState] (the failure). The other states are the screen's,
 * handed over as its callers hold them; slicing reads none of them. Without a session nothing runs.
 */
fun onSliceClicked(
    scope: CoroutineScope,
    renderState: MutableState<Int>,
    statusMessage: MutableState<String?>,
    busyFlag: MutableState<Boolean>,
    refreshPending: MutableState<Boolean>,
    printerState: MutableState<PrinterProfile?>,
    bedState: MutableState<Boolean>,
    heightState: MutableState<Boolean>,
    speedState: MutableState<Float>,
    previewMode: MutableState<PreviewMode>,
    toolState: MutableState<Int>,
    filamentState: MutableState<String>,
    sourceState: MutableState<String?>,
    previousConfig: MutableState<SliceConfig>,
) {
    val session = AppState.session ?: return
    previousConfig.value = AppState.sliceConfig.value
    scope.launch {
        SliceStartTask(session, sourceState, statusMessage, previewMode, renderState, speedState, toolState, busyFlag, previousConfig)
    }
}

package app.gcode

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AssistChip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.domain.serial.SliceSummary
import app.state.AppState
import app.preview.EditMode
import app.preview.GlRenderView
import kotlinx.coroutines.launch

/* ================= MESH PREVIEW CONTENT ================= */

@Composable
internal fun MeshPreviewContent(
    slicer: RemoteSlicerService,
    context: Context,
    meshPath: String,
    onBack: () -> Unit,
    onSliceLoaded: (String) -> Unit,
) {
    // Mirror key AppState flows into local state
    var mesh by remember { mutableStateOf(AppState.meshInfo.value) }
    // Each of these reads its AppState value once, on first composition. Later changes to those
    // flows do not reach these locals unless the locals are assigned again.
    var summary by remember { mutableStateOf<SliceSummary?>(AppState.sliceSummary.value) }
    var config by remember { mutableStateOf(AppState.sliceConfig.value) }

    var previewMode by remember { mutableStateOf(PreviewMode.Prepare) }
    var errorMsg by remember { mutableStateOf<String?>(null) }
    var statusMsg by remember { mutableStateOf<String?>(null) }
    var isLoading by remember { mutableStateOf(false) }
    var isMeshLoading by remember { mutableStateOf(false) }
    // Display name is the part after the last '/'. For example, "models/part.stl" gives
    // "part.stl", and a path without '/' is used whole.
    var meshName by remember { mutableStateOf(meshPath.substringAfterLast('/')) }
    var loadProgress by remember { mutableStateOf(0f) }
    var colorStage by remember { mutableStateOf(0) }

    var isSlicing by remember { mutableStateOf(false) }
    var pendingSlice by remember { mutableStateOf(false) }

    var loadToken by remember { mutableStateOf(0) }
    var autoSelectOnLoad by remember { mutableStateOf(false) }

    var rotationMode by remember { mutableStateOf(EditMode.NONE) }
    var translateX by remember { mutableStateOf(0f) }
    var translateY by remember { mutableStateOf(0f) }
    var scaleValue by remember { mutableStateOf(100) }
    var rotateX by remember { mutableStateOf(0) }
    var rotateY by remember { mutableStateOf(0) }
    var rotateZ by remember { mutableStateOf(0) }

    var selectedLayer by remember { mutableStateOf(0) }
    var selectedPreset by remember { mutableStateOf<Any?>(null) }

    var exportUri by remember { mutableStateOf<Uri?>(null) }
    var gcodeBytes by remember { mutableStateOf<ByteArray?>(null) }
    var isExporting by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    // The GL view is remembered so recomposition reuses the same surface instead of creating a new
    // one.
    val glView = remember { GlRenderView(context) }

    // The callback only stores the chosen URI, which is null if the picker is cancelled. The bytes
    // are written later by exportGcode.
    val exportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("text/x-gcode")
    ) { uri -> exportUri = uri }

    // Pushes the current move/scale/rotate values to the renderer
    fun applyTransforms() {
        // The launched block reads the transform state when it runs, not when it is launched.
        scope.launch {
            glView.setTransform(translateX, translateY, scaleValue, rotateX, rotateY, rotateZ)
        }
    }

    // Restores the starting values declared above, then pushes them, so the view matches the
    // panels.
    fun resetTransforms() {
        translateX = 0f
        translateY = 0f
        scaleValue = 100
        rotateX = 0
        rotateY = 0
        rotateZ = 0
        applyTransforms()
    }

    fun sliceWithConfig() {
        // A slice asked for while a mesh is loading or a slice is running is not started. It is
        // only recorded in pendingSlice, so two runs never overlap.
        if (isMeshLoading || isSlicing) {
            pendingSlice = true
            return
        }
        // isSlicing is set before the coroutine starts, so a second call made before runSlice
        // begins still takes the deferral branch.
        isSlicing = true
        pendingSlice = false
        errorMsg = null
        statusMsg = "Slicing…"
        scope.launch {
            // onComplete is the only place that clears isSlicing. It also resets the layer to 0
            // and bumps loadToken, because the new result may have fewer layers.
            runSlice(
                config = config,
                onLoading = { loading -> isLoading = loading },
                onProgress = { progress, stage ->
                    loadProgress = progress
                    colorStage = stage
                },
                onError = { msg -> errorMsg = msg },
                onComplete = {
                    isSlicing = false
                    statusMsg = null
                    selectedLayer = 0
                    loadToken++
                    if (autoSelectOnLoad) previewMode = PreviewMode.Preview
                }
            )
        }
    }

    fun exportGcode() {
        // The bytes are copied to a local, so the null check and the write in the coroutine use
        // the same array even if gcodeBytes changes.
        val bytes = gcodeBytes
        if (summary == null || bytes == null) return
        isExporting = true
        scope.launch {
            // A failed write is shown in the error chip. isExporting is cleared whether the write
            // succeeded or failed.
            runCatching { writeGcodeExport(context, meshPath, exportUri, bytes) }
                .onFailure { errorMsg = it.message }
            isExporting = false
        }
    }

    /* ============ UI ============ */

    Scaffold(
        topBar = {
            StageTabs(
                current = if (SLICER_DEBUG_PAYLOAD) Stage.GCODE_REVIEW else AppState.stage.value,
                canGoReview = false,
                onGoPrepare = {},
                onGoSlice = {},
                onGoReview = {},
            )
        }
    ) { pad ->
        Column(
            modifier = Modifier
                .padding(pad)
                .fillMaxSize()
        ) {
            // With no slice summary the switcher is told there are 0 layers.
            PhaseSwitcher(
                current = previewMode,
                totalLayers = summary?.layerCount ?: 0,
                onSelect = { newMode -> previewMode = newMode }
            )

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // The factory hands back the remembered view, so the renderer keeps its state
                // across recompositions.
                AndroidView(
                    factory = { glView },
                    modifier = Modifier.fillMaxSize()
                )

                ModelInfoCard(
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 12.dp, top = 12.dp),
                    mesh,
                    summary,
                    isLoading,
                    previewMode == PreviewMode.Preview,
                    meshName,
                )

                if (isMeshLoading) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator()
                        Spacer(Modifier.height(12.dp))
                        Text("Loading mesh…", style = MaterialTheme.typography.bodyMedium)
                    }
                }

                if (isLoading) LoadingRing(loadProgress, colorStage, Modifier.align(Alignment.Center))

                // Tapping the status chip dismisses it. A new slice sets it again.
                statusMsg?.let { text ->
                    AssistChip(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(8.dp),
                        onClick = { statusMsg = null },
                        label = { Text(text) },
                        leadingIcon = { Icon(Icons.Default.Info, contentDescription = null) },
                    )
                }

                // The error text is capped at 4 lines so a long message cannot cover the view.
                // Tapping clears it.
                errorMsg?.let { text ->
                    AssistChip(
                        onClick = { errorMsg = null },
                        label = { Text(text, maxLines = 4) },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 12.dp),
                    )
                }

                // Transform controls are hidden while a slice is loading and outside Prepare mode.
                if (previewMode == PreviewMode.Prepare && !isLoading) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 12.dp, end = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        TransformControls(
                            rotationMode,
                            { newMode -> rotationMode = newMode },
                            { resetTransforms() },
                            { glView.resetCamera() },
                        )

                        if (rotationMode == EditMode.MOVE) {
                            MovePanel(
                                Modifier,
                                translateX,
                                translateY,
                                { x, y ->
                                    translateX = x
                                    // Both axes are assigned before a single push, so the renderer
                                    // never gets a half-updated move.
                                    translateY = y
                                    applyTransforms()
                                },
                                { applyTransforms() },
                            )
                        }

                        if (rotationMode == EditMode.ROTATE) {
                            RotatePanel(
                                Modifier,
                                rotateX,
                                rotateY,
                                rotateZ,
                                { axis, degrees ->
                                    when (axis) {
                                        // Axis 0 is X and 1 is Y. Any other value is treated as Z.
                                        0 -> rotateX = degrees
                                        1 -> rotateY = degrees
                                        else -> rotateZ = degrees
                                    }
                                    applyTransforms()
                                },
                            )
                        }

                        if (rotationMode == EditMode.SCALE) {
                            ScalePanel(
                                Modifier,
                                scaleValue,
                                { v ->
                                    scaleValue = v
                                    applyTransforms()
                                },
                                { applyTransforms() },
                            )
                        }
                    }
                }

                // This check ensures summary is non-null with at least one layer before the !!
                // below. The !! is needed because a delegated var cannot be smart-cast.
                if (previewMode == PreviewMode.Preview && (summary?.layerCount ?: 0) > 0) {
                    LayerStepperPanel(
                        index = selectedLayer,
                        total = summary!!.layerCount,
                        onChange = { selectedLayer = it },
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 4.dp)
                            .fillMaxHeight(0.7f)
                    )
                }
            }

            // Slicing is also disabled when there is no current SlicerConnection.
            PlateSettingsPanel(
                config,
                mesh,
                previewMode == PreviewMode.Preview,
                isLoading,
                isMeshLoading || SlicerConnection.current == null,
                summary,
                { selectedPreset = it },
                ::sliceWithConfig,
                { exportLauncher.launch(meshPath) },
                { exportGcode() },
            )
        }
    }
}

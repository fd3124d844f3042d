/*
 * Shows one model file as an editable, sliceable plate in a Compose screen. It mirrors AppState
 * flows into local state and keeps remembered states for mode, messages, loading, transform and
 * the selected layer. It hands those same state holders to task and job objects that load the
 * model into a GlRenderView, redraw it, commit bed edits and react to settings changes. Panels and
 * chips write back into the states, and the effects keyed on those states run again. Slicing goes
 * through sliceWithConfig. Export is two steps: the document picker stores a URI, and an effect
 * keyed on that URI writes the G-code.
 */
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.standin.Ui
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.dao.ProjectRecord
import app.domain.serial.PrinterProfile
import app.domain.serial.PrinterProfiles
import app.domain.serial.SliceSession
import app.state.AppState
import app.preview.CameraMode as EditMode
import app.preview.GlRenderView
import app.slicer.ui2.LayerStepperPanel
import app.slicer.ui2.LoadingRing
import app.slicer.ui2.ModelInfoCard
import app.slicer.ui2.MovePanel
import app.slicer.ui2.PhaseSwitcher
import app.slicer.ui2.PlateSettingsPanel
import app.slicer.ui2.RotatePanel
import app.slicer.ui2.ScalePanel
import app.slicer.ui2.StageTabs
import app.slicer.ui2.TransformControls
import app.slicer.ui.ViewControlsLambda
import app.slicer.ui2.onSliceClicked
import app.slicer.util.getModelFileType
import com.mobileslicer.MobileSlicerApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import workflow.WorkflowStep as Stage

/* ================= MESH PREVIEW CONTENT ================= */

@Composable
@Suppress("UNCHECKED_CAST")
internal fun MeshPreviewContent(
    slicer: SliceSession,
    context: Context,
    meshPath: String,
    onBack: () -> Unit,
    onSliceLoaded: (String) -> Unit,
) {
    // Mirror key AppState flows into local state
    val mesh by AppState.meshInfo.collectAsState()
    // These follow their AppState flows, so a finished slice or another printer reaches the panels.
    val summaryState = AppState.sliceSummary.collectAsState()
    // The delegate gives the composable the current value, while summaryState itself goes to the
    // tasks so they read the value at the time they run rather than a captured copy.
    val summary by summaryState
    val configState = AppState.sliceConfig.collectAsState()
    val config by configState
    // The settings of the last slice, and the slice counter that keys the layer cache.
    val slicedConfigState = remember { mutableStateOf(config) }
    val sliceCountState = AppState.layerCountLive.collectAsState()

    // Starts in Prepare. PhaseSwitcher, LoadModelTask, the slice and the refresh job all hold this
    // state. It chooses between the transform panels and the layer stepper.
    val previewModeState = remember { mutableStateOf(PreviewMode.Prepare) }
    var previewMode by previewModeState
    // Null hides the error chip. Tapping the chip sets it back to null, and the loading, preview
    // and slice code write their failures into it.
    val errorMsgState = remember { mutableStateOf<String?>(null) }
    var errorMsg by errorMsgState
    val statusMsgState = remember { mutableStateOf<String?>(null) }
    var statusMsg by statusMsgState
    // True while a slice runs. It hides the transform panels, shows LoadingRing and makes
    // sliceWithConfig defer instead of starting a second slice.
    val isLoadingState = remember { mutableStateOf(false) }
    var isLoading by isLoadingState
    val isMeshLoadingState = remember { mutableStateOf(false) }
    var isMeshLoading by isMeshLoadingState
    // The initial name is the last path segment: "/models/cube.stl" gives "cube.stl". A path
    // without '/' is kept whole.
    val meshNameState = remember { mutableStateOf(meshPath.substringAfterLast('/')) }
    var meshName by meshNameState
    val loadProgressState = remember { mutableStateOf(0f) }
    var loadProgress by loadProgressState
    // Passed to LoadingRing together with loadProgress while a slice is running.
    val colorStageState = remember { mutableStateOf(0) }
    var colorStage by colorStageState

    // Records a slice that was asked for while a mesh load or a slice was still busy.
    val pendingSliceState = remember { mutableStateOf(false) }
    var pendingSlice by pendingSliceState

    val loadTokenState = remember { mutableStateOf(0) }
    val autoSelectOnLoadState = remember { mutableStateOf(false) }

    // ORBIT, the initial mode, shows none of the Move, Rotate or Scale panels. The other modes
    // each open one panel below.
    val rotationModeState = remember { mutableStateOf(EditMode.ORBIT) }
    var rotationMode by rotationModeState
    val translateXState = remember { mutableStateOf(0f) }
    var translateX by translateXState
    val translateYState = remember { mutableStateOf(0f) }
    var translateY by translateYState
    // Scale is a whole-number value starting at 100, and the three rotations start at 0. All are
    // Ints, unlike the Float translations.
    val scaleValueState = remember { mutableStateOf(100) }
    var scaleValue by scaleValueState
    val rotateXState = remember { mutableStateOf(0) }
    var rotateX by rotateXState
    val rotateYState = remember { mutableStateOf(0) }
    var rotateY by rotateYState
    val rotateZState = remember { mutableStateOf(0) }
    var rotateZ by rotateZState

    // Index of the layer shown in Preview. LayerStepperPanel writes it, and its change re-keys the
    // PreviewUpdateTask effect.
    val selectedLayerState = remember { mutableStateOf(0) }
    var selectedLayer by selectedLayerState
    val selectedPresetState = remember { mutableStateOf<PrinterProfile?>(null) }

    // Written only by the picker callback and read by exportGcode.
    var exportUri by remember { mutableStateOf<Uri?>(null) }
    val meshVerticesState = remember { mutableStateOf<FloatArray?>(null) }
    var isExporting by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    // Remembered, so the same view survives recomposition. AndroidView's factory returns it, and
    // every job drives this one instance.
    val glView = remember { GlRenderView(context) }
    // Remembered layer cache, passed only to PreviewUpdateTask.
    val cache = remember { PlateCache() }
    // The profiles the export header names.
    val repository = (context.applicationContext as MobileSlicerApp).presetRepository
    // Until the repository emits, each list starts with the built-in profiles, so an export before
    // the first emission still has names to use.
    val printersState = repository.printers.collectAsState(PrinterProfiles.printerProfiles) as MutableState<List<*>>
    val filamentsState = repository.filaments.collectAsState(PrinterProfiles.filamentProfiles) as MutableState<List<*>>
    val qualitiesState = repository.qualityPresets.collectAsState(PrinterProfiles.qualityProfiles) as MutableState<List<*>>
    // Only the last extension is replaced: "part.v2.stl" becomes "part.v2.gcode". A name without a
    // dot, such as "cube", becomes "cube.gcode".
    val gcodeName = meshName.substringBeforeLast('.') + ".gcode"
    // The six transform states under the names the compiled handlers take.
    val transform = listOf<Any>(translateXState, translateYState, scaleValueState, rotateXState, rotateYState, rotateZState)
        .map { it as I.e0_2 }

    // The callback only stores the chosen URI, which is null if the picker is cancelled. The G-code
    // is written by exportGcode once the URI is set.
    val exportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("text/x-gcode")
    ) { uri -> exportUri = uri }

    // The session's model, bed and transform reach the view (LoadModelTask loads a model that is
    // not the session's first); drags and twists on the view are committed to the session.
    LaunchedEffect(meshPath) {
        // Keyed on meshPath, so a new path cancels the running load and starts another.
        // Recomposition with the same path does not reload.
        LoadModelTask(Uri.parse(meshPath), glView, configState, translateXState, translateYState, scaleValueState,
            rotateXState, rotateYState, rotateZState, isMeshLoadingState, errorMsgState, meshVerticesState,
            autoSelectOnLoadState, loadProgressState, selectedLayerState, statusMsgState, previewModeState, loadTokenState,
            context.applicationContext as MobileSlicerApp, context).run()
    }
    // The key is the remembered glView, so this runs once for the screen. The transform states go
    // in the fixed order translateX, translateY, scale, rotateX, rotateY, rotateZ.
    LaunchedEffect(glView, BedCommitCoroutine(glView, scope, transform[0], transform[1], transform[2], transform[3],
        transform[4], transform[5], null) as suspend CoroutineScope.() -> Unit)
    // The list key compares by content, so a change to either mode restarts the job, and an
    // unchanged pair does not.
    LaunchedEffect(listOf(previewMode, rotationMode),
        ApplyMeshModeJob(glView, previewModeState as I.e0_2, rotationModeState as I.e0_2, null) as suspend CoroutineScope.() -> Unit)
    // Restarts whenever the slice settings change, so the view follows the current config.
    LaunchedEffect(config, QueueZoomEventJob(glView, configState as I.e0_2, null) as suspend CoroutineScope.() -> Unit)
    // The theme's colours go to the view's background, grid and panels.
    val themeColors = Ui.composer.consume(F.l0_2.a)
    // Keyed only on these two colour fields, so other theme changes do not restart the job.
    LaunchedEffect(themeColors.a to themeColors.n, PushViewSettingsJob(glView, themeColors, null) as suspend CoroutineScope.() -> Unit)
    // The selected layer's toolpaths in Preview; the model again in Prepare.
    LaunchedEffect(listOf(selectedLayer, previewMode, summary, config)) {
        // Any change to the layer, mode, result or settings cancels the running update and starts
        // a fresh one, so only the latest state is drawn.
        PreviewUpdateTask(cache, glView, summaryState, previewModeState, slicedConfigState, configState, selectedLayerState,
            sliceCountState, errorMsgState, scope).run()
    }
    // Settings changed while Preview shows a slice: slice again.
    LaunchedEffect(listOf(config, previewMode, summary)) {
        // Keyed on config, previewMode and summary. The job decides from the sliced and current
        // settings whether a new slice is needed.
        PreviewRefreshJob(previewModeState, summaryState, configState, slicedConfigState, colorStageState, isLoadingState,
            pendingSliceState, statusMsgState, scope, selectedLayerState, selectedPresetState, autoSelectOnLoadState,
            isMeshLoadingState, loadProgressState, colorStageState, meshNameState, errorMsgState).run()
    }

    // When a mesh load or a slice is in progress, the request is only recorded in pendingSlice and
    // the function returns without slicing. The flag stays in pendingSliceState, which the slice,
    // refresh and printer-selection code also hold.
    fun sliceWithConfig() {
        if (isMeshLoading || isLoading) {
            pendingSlice = true
            return
        }
        // Cleared before starting, so the request being served now is not left marked as pending.
        pendingSlice = false
        // The slice sets isLoading while it runs, the progress and layer count, the layer back to
        // 0 and Preview when done; a failure goes to the error chip.
        onSliceClicked(
            scope = scope,
            renderState = selectedLayerState,
            statusMessage = statusMsgState,
            busyFlag = isLoadingState,
            refreshPending = pendingSliceState,
            printerState = selectedPresetState,
            bedState = autoSelectOnLoadState,
            heightState = isMeshLoadingState,
            speedState = loadProgressState,
            previewMode = previewModeState,
            toolState = colorStageState,
            filamentState = meshNameState,
            sourceState = errorMsgState,
            previousConfig = slicedConfigState,
        )
    }

    // Runs only when there is a slice result and a chosen document. Without a summary, the export
    // button's picker result is ignored.
    fun exportGcode() {
        // The URI is copied to a local, so the null check and the export in the coroutine use the
        // same document even if exportUri changes.
        val uri = exportUri
        if (summary == null || uri == null) return
        isExporting = true
        scope.launch {
            // The outcome is shown in the status chip. isExporting is cleared whether the write
            // succeeded or failed.
            GcodeExportStatusJob(slicer, context, uri, printersState, filamentsState, qualitiesState,
                statusMsgState as MutableState<String>).run()
            isExporting = false
        }
    }
    // A new URI from the picker triggers one export. Cancelling sets null, which restarts the
    // effect, but exportGcode returns at once. Choosing the same document again leaves exportUri
    // equal, so no new export runs.
    LaunchedEffect(exportUri) { exportGcode() }

    // The plate as a project (model, profiles, settings, transform, last slice): the top bar's Save adds it.
    val sourceFormat = remember(meshPath) { getModelFileType(context, Uri.parse(meshPath)) ?: "" }
    // Rebuilt on each recomposition from the current name, profiles, config and result. The
    // estimate, grams and layer count are null until a slice exists. The name drops the last
    // extension: "cube.stl" gives "cube".
    val project = ProjectRecord(0, meshName.substringBeforeLast('.'), meshPath, sourceFormat, AppState.selectedPrinterId.value,
        AppState.selectedFilamentId.value, AppState.selectedPresetId.value, config, summary?.estSeconds, summary?.filamentGrams,
        summary?.layerCount, null, AppState.importOptions.value, 0)

    /* ============ UI ============ */

    Scaffold(
        topBar = {
            StageTabs(
                current = if (previewMode == PreviewMode.Preview) Stage.Preview else if (isLoading) Stage.Slice else Stage.Prepare,
                canGoReview = false,
                onGoPrepare = {},
                onGoSlice = {},
                onGoReview = {},
            )
            Ui.content(ViewControlsLambda(mutableStateOf(""), scope, (context.applicationContext as MobileSlicerApp).projectRepository, project, 0))
        }
    ) { pad ->
        Column(
            modifier = Modifier
                .padding(pad)
                .fillMaxSize()
        ) {
            // Reports 0 layers until a slice result exists. Picking a mode writes
            // previewModeState, which the effects above are keyed on.
            PhaseSwitcher(
                current = previewMode,
                totalLayers = summary?.layerCount ?: 0,
                onSelect = { newMode -> previewMode = newMode }
            )

            // The weight gives this box the height left over after the phase switcher and the
            // settings panel.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // The factory returns the remembered view, so recomposition does not create a new
                // GL surface.
                AndroidView(
                    factory = { glView },
                    modifier = Modifier.fillMaxSize()
                )

                // The card gets the mesh info, the slice result and whether Preview is showing, so
                // it can describe either the model or the slice.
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

                // This spinner is for model loading only. Slicing uses LoadingRing below, and both
                // can show if both flags are set.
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

                // Shows the slice progress and colour stage centred over the view.
                if (isLoading) LoadingRing(loadProgress, colorStage, Modifier.align(Alignment.Center))

                // The status chip sits at the top, and tapping it clears the message.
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

                // The error chip sits at the bottom and is capped at four lines. Tapping it clears
                // the error.
                errorMsg?.let { text ->
                    AssistChip(
                        onClick = { errorMsg = null },
                        label = { Text(text, maxLines = 4) },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 12.dp),
                    )
                }

                // Editing is offered only in Prepare and not during a slice, so the plate cannot
                // change while it is being sliced.
                if (previewMode == PreviewMode.Prepare && !isLoading) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 12.dp, end = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        // Takes the mode, a setter for it, a bed-centre action over the config and
                        // all transform states, and a camera reset on the view.
                        TransformControls(
                            rotationMode,
                            { newMode -> rotationMode = newMode },
                            BedCenterAction(configState as I.MutableState, scope, glView, transform[0], transform[1],
                                transform[2], transform[3], transform[4], transform[5]),
                            { glView.resetCamera() },
                        )

                        // The move handler gets the two translations first, then the rest of the
                        // transform.
                        if (rotationMode == EditMode.MOVE) {
                            MovePanel(
                                Modifier,
                                translateX,
                                translateY,
                                AxisTransformHandler(transform[0], transform[1], scope, glView, transform[2], transform[3],
                                    transform[4], transform[5]) as (Char, Float) -> Unit,
                                PlateAdjustAction(transform[0], transform[1], scope, glView, transform[2], transform[3],
                                    transform[4], transform[5]) as () -> Unit,
                            )
                        }

                        // The rotate handler gets the three rotation states first, then the
                        // translations and scale.
                        if (rotationMode == EditMode.ROTATE) {
                            RotatePanel(
                                Modifier,
                                rotateX,
                                rotateY,
                                rotateZ,
                                AxisTransformHandler(transform[3], transform[4], transform[5], scope, glView, transform[0],
                                    transform[1], transform[2]) as (Char, Int) -> Unit,
                            )
                        }

                        // The scale handlers get the scale state first. The input handler and the
                        // reset action both use it.
                        if (rotationMode == EditMode.SCALE) {
                            ScalePanel(
                                Modifier,
                                scaleValue,
                                AngleInputHandler(transform[2], scope, glView, transform[0], transform[1], transform[3],
                                    transform[4], transform[5]) as (Int) -> Unit,
                                PlateAdjustAction(transform[2], scope, glView, transform[0], transform[1], transform[3],
                                    transform[4], transform[5]) as () -> Unit,
                            )
                        }
                    }
                }

                // The condition already read summary and found more than 0 layers, so the !! below
                // works on a non-null value from the same composition.
                if (previewMode == PreviewMode.Preview && (summary?.layerCount ?: 0) > 0) {
                    // onChange writes selectedLayer, which restarts PreviewUpdateTask to draw that
                    // layer.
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

            // Slicing is also disabled when there is no slicing session.
            PlateSettingsPanel(
                config,
                mesh,
                previewMode == PreviewMode.Preview,
                isLoading,
                isMeshLoading || AppState.session == null,
                summary,
                PrinterSelectionHandler(glView, scope, translateXState, translateYState, scaleValueState, rotateXState,
                    rotateYState, rotateZState, autoSelectOnLoadState, autoSelectOnLoadState, statusMsgState, selectedLayerState,
                    isLoadingState, pendingSliceState, selectedPresetState, loadProgressState, previewModeState, colorStageState,
                    meshNameState, errorMsgState, slicedConfigState),
                ::sliceWithConfig,
                { exportLauncher.launch(gcodeName) },
                PlateAdjustAction(scope, summaryState as I.MutableState, statusMsgState as I.MutableState, context, gcodeName,
                    qualitiesState as I.MutableState, printersState as I.MutableState, filamentsState as I.MutableState) as () -> Unit,
            )
        }
    }
}

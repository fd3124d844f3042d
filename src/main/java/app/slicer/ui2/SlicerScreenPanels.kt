@file:JvmName("SlicerScreenKt")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package app.slicer.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.standin.Ui
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.domain.serial.MeshInfo
import app.domain.serial.PrinterProfile
import app.domain.serial.SliceConfig
import app.domain.serial.SliceSummary
import app.gcode.AdjustFloatAction
import app.gcode.AxisDegreeLabel
import app.gcode.AxisMillimetreLabel
import app.gcode.ControlRowWrapper
import app.gcode.FileInfoWrapper
import app.gcode.FormatFloatAction
import app.gcode.LayerCounter
import app.gcode.LayerList
import app.gcode.ModeActionWrapper
import app.gcode.MoveControls
import app.gcode.ParseInputAction
import app.gcode.PercentLabel
import app.gcode.PreviewContentWrapper
import app.gcode.PreviewMode
import app.gcode.RotateControls
import app.gcode.SetTextAndFlagAction
import app.gcode.SliceDetailsContent
import app.gcode.SlicingPlateSection
import app.gcode.StepAction
import app.gcode.ToolbarWrapper
import app.gcode.ViewerPanelWrapper
import app.preview.CameraMode
import app.slicer.ui.SetupScreenLambda
import app.slicer.ui.ViewControlsLambda
import workflow.WorkflowStep

/* ---- the workspace's composables ---- */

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

/** The plate panel: profiles, the slice result and the slice action (SliceDetailsContent). */
fun PlateSettingsPanel(
    config: SliceConfig,
    mesh: MeshInfo?,
    hasResult: Boolean,
    generating: Boolean,
    locked: Boolean,
    summary: SliceSummary?,
    onPrinterSelected: (PrinterProfile) -> Unit,
    onSlice: () -> Unit,
    onExport: () -> Unit,
    onShare: () -> Unit,
    composer: Composer = Composer.current,
    changed: Int = 0,
) {
    composer.startRestartGroup(-1512146046)
    val showProfiles = remember { mutableStateOf(true) }
    val showDetails = remember { mutableStateOf(true) }
    Surface {
        SliceDetailsContent(hasResult, summary, showProfiles, showDetails, config, onPrinterSelected, generating, mesh,
            onExport, onShare, locked, onSlice)
    }
    composer.endRestartGroup()?.block = ViewerPanelWrapper(config, mesh, hasResult, generating, locked, summary,
        onPrinterSelected, onSlice, onExport, onShare, changed)
}

/** The layer stepper of the preview (LayerCounter). */
fun LayerStepperPanel(index: Int, total: Int, onChange: (Int) -> Unit, modifier: Modifier, composer: Composer = Composer.current, changed: Int = 0) {
    composer.startRestartGroup(1433502710)
    Surface { LayerCounter(index, total, onChange) }
    composer.endRestartGroup()?.block = ControlRowWrapper(index, total, onChange, modifier, changed)
}

/** Move X and Y (MoveControls); [onDone] undoes the move. */
fun MovePanel(modifier: Modifier, x: Float, y: Float, onMove: (Char, Float) -> Unit, onDone: () -> Unit, composer: Composer = Composer.current, changed: Int = 0) {
    composer.startRestartGroup(-1140623453)
    Surface { MoveControls(x, onMove, y, onDone) }
    composer.endRestartGroup()?.block = ToolbarWrapper(modifier, x, y, onMove, onDone, changed)
}

/** Prepare and Preview chips (LayerList); Preview needs layers. */
fun PhaseSwitcher(current: PreviewMode, totalLayers: Int, onSelect: (PreviewMode) -> Unit, composer: Composer = Composer.current, changed: Int = 0) {
    composer.startRestartGroup(-2055219185)
    LayerList(
        listOf(Triple(PreviewMode.Prepare, "Prepare", getTuneIcon()), Triple(PreviewMode.Preview, "Preview", Icons.Filled.Info)),
        totalLayers, current, onSelect,
    )
    composer.endRestartGroup()?.block = ModeActionWrapper(current, totalLayers, onSelect, changed)
}

/** Rotate X, Y and Z in whole degrees (RotateControls). */
fun RotatePanel(modifier: Modifier, x: Int, y: Int, z: Int, onRotate: (Char, Int) -> Unit, composer: Composer = Composer.current, changed: Int = 0) {
    composer.startRestartGroup(1857218519)
    Surface { RotateControls(x, onRotate, y, z) }
    composer.endRestartGroup()?.block = PreviewContentWrapper(modifier, x, y, z, onRotate, changed)
}

/** The scale panel: its caption over the percent stepper (SetupScreenLambda kind 2). */
fun ScalePanel(modifier: Modifier, percent: Int, onScale: (Int) -> Unit, onDone: () -> Unit) {
    Surface { Ui.content(SetupScreenLambda(percent, onScale, onDone)) }
}

/** Scale in percent, 10..400, typed or stepped by 1; [onDone] undoes the scale. */
fun ScalePanel(percent: Int, onScale: (Int) -> Unit, onDone: () -> Unit, composer: Composer = Composer.current, changed: Int = 0) {
    composer.startRestartGroup(-1981498315)
    Row {
        TextButton(onClick = { StepAction(percent, 0, onScale)() }) { Text("−1 %") }
        ValueEditor(
            "Scale %", { PercentLabel(percent) },
            { text, editing -> SetTextAndFlagAction(percent, 1, text, editing) },
            { text, editing -> ParseInputAction(text as I.e0_2, { _: Char, value: Int -> onScale(value) }, 'S', editing as I.e0_2, 1) },
        )
        TextButton(onClick = { StepAction(percent, 1, onScale)() }) { Text("+1 %") }
        TextButton(onClick = onDone) { Text("Undo scale") }
    }
    composer.endRestartGroup()?.block = ModeActionWrapper(percent, onScale, onDone, changed)
}

/** The model's name, triangles, size and non-manifold edges; the layers of the slice in Preview. */
fun ModelInfoCard(modifier: Modifier, mesh: MeshInfo?, summary: SliceSummary?, loading: Boolean, preview: Boolean, fileName: String, composer: Composer = Composer.current, changed: Int = 0) {
    composer.startRestartGroup(-476235893)
    Surface {
        Column {
            Text(fileName)
            if (mesh != null) {
                Text("${mesh.triangles} triangles")
                Text("${formatFloat(mesh.maxX - mesh.minX)} × ${formatFloat(mesh.maxY - mesh.minY)} × ${formatFloat(mesh.maxZ - mesh.minZ)} mm")
                Text("${mesh.nonManifoldEdges} non-manifold edges")
            }
            if (preview && summary != null && !loading) Text("${summary.layerCount} layers")
        }
    }
    composer.endRestartGroup()?.block = FileInfoWrapper(modifier, mesh, summary, loading, preview, fileName, changed)
}

/** The view toolbar (ViewControlsLambda kind 3): reset view, Orbit/Move/Rotate/Scale, centre on bed. */
fun TransformControls(mode: CameraMode, onModeSelected: (CameraMode) -> Unit, onCenterOnBed: () -> Any?, onResetView: () -> Unit) {
    Surface { Ui.content(ViewControlsLambda(onCenterOnBed, onResetView, mode, onModeSelected, 3)) }
}

/** The slicing progress over the view (SlicingPlateSection). */
fun LoadingRing(progress: Float, layerCount: Int, modifier: Modifier) {
    Surface { SlicingPlateSection(progress, layerCount) }
}

/** The workflow steps as tabs; Preview is reachable only when [canGoReview]. */
fun StageTabs(current: WorkflowStep, canGoReview: Boolean, onGoPrepare: () -> Unit, onGoSlice: () -> Unit, onGoReview: () -> Unit) {
    TabRow(current.ordinal) {
        Tab(current == WorkflowStep.Prepare, onGoPrepare) { Ui.content(SetupScreenLambda(WorkflowStep.Prepare, 0, "Prepare")) }
        Tab(current == WorkflowStep.Slice, onGoSlice) { Ui.content(SetupScreenLambda(WorkflowStep.Slice, 0, "Slice")) }
        Tab(current == WorkflowStep.Preview, { if (canGoReview) onGoReview() }) {
            Ui.content(SetupScreenLambda(WorkflowStep.Preview, 0, "Preview"))
        }
    }
}

/** A millimetre value of one axis: stepped by 1 mm or typed. */
fun NumberField(axis: Char, value: Float, onChange: (Char, Float) -> Unit) {
    Row {
        TextButton(onClick = { AdjustFloatAction(axis, value, 0, onChange)() }) { Text("$axis −1") }
        ValueEditor(
            "$axis mm", { AxisMillimetreLabel(axis, value) },
            { text, editing -> FormatFloatAction(value, text as I.e0_2, editing as I.e0_2) },
            { text, editing -> ParseInputAction(text as I.e0_2, onChange, axis, editing as I.e0_2, 0) },
        )
        TextButton(onClick = { AdjustFloatAction(axis, value, 1, onChange)() }) { Text("$axis +1") }
    }
}

/** A whole-degree angle of one axis, typed. */
fun ValueStepper(axis: Char, value: Int, onChange: (Char, Int) -> Unit) {
    ValueEditor(
        "$axis °", { AxisDegreeLabel(axis, value) },
        { text, editing -> SetTextAndFlagAction(value, 0, text, editing) },
        { text, editing -> ParseInputAction(text as I.e0_2, onChange, axis, editing as I.e0_2, 1) },
    )
}

/** Shows [label]; clicked, [startEdit] fills the text and opens the field named [fieldLabel], whose "Set" runs [commit]
 *  (the compiled actions, handed the text and editing states). */
private fun ValueEditor(
    fieldLabel: String,
    label: () -> Unit,
    startEdit: (MutableState<String>, MutableState<Boolean>) -> () -> Any?,
    commit: (MutableState<String>, MutableState<Boolean>) -> () -> Any?,
) {
    val text = remember { mutableStateOf("") }
    val editing = remember { mutableStateOf(false) }
    if (!editing.value) {
        TextButton(onClick = { startEdit(text, editing)() }) { label() }
    } else {
        TextField(text.value, { text.value = it }, label = { Text(fieldLabel) }, singleLine = true)
        TextButton(onClick = { commit(text, editing)() }) { Text("Set") }
    }
}

/** A toggle of the plate panel. */
fun LabelButton(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Any?) {
    FilterChip(selected, { onClick() }, { Text(label) }, modifier)
}

fun IconLabelButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Icon(icon, null)
        Text(label)
    }
}

/** A mode of the view toolbar, highlighted while [active]. */
fun ToggleRow(icon: ImageVector, label: String, active: Boolean, action: () -> Any?) {
    FilterChip(active, { action() }, { Text(label) }, leadingIcon = { Icon(icon, null) })
}

/*
 * Draws one of four toolbar pieces picked by an integer kind, taking its inputs from four untyped
 * slots that each branch casts to the types it needs. Kinds 0, 1 and 2 each give a remembered
 * ControlAction to a single button as its onClick. Any other kind draws a row of view controls
 * whose callbacks come straight from the slots. The row's vector icons are built lazily on first
 * composition and kept in process-wide holders, ViewIcons and scaleIconCache, so later
 * compositions reuse them. The caller must fill the slots in the order each branch reads them.
 */
package app.slicer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.dao.ProjectRecord
import app.dao.Repository
import app.gcode.ToolSelectAction
import app.preview.CameraMode
import app.slicer.ui2.IconLabelButton
import app.slicer.ui2.ToggleRow
import app.ui.UiComposables
import app.ui.scaleIconCache
import app.ui.getPublicIcon
import app.editor.ProfileDao as EditorProfileDao
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content shared by several toolbar slots; [kind] selects which one is drawn:
 * the save button, the floating action button, the settings button or the view-control row
 * (reset view, camera mode toggles and center on bed).
 */
@Suppress("UNCHECKED_CAST")
internal class ViewControlsLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    // The content is a plain composable lambda; it runs under the current composer.
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        content()
    }

    /**
     * The lambda is created once, when the object is constructed, so the kind and slots it reads
     * are fixed for that instance; a different kind or new inputs need a new ViewControlsLambda. A
     * slot whose object does not match a non-generic target such as CoroutineScope or CameraMode
     * throws ClassCastException during composition. Casts to generic or function types such as
     * State<String> check only the raw type, so a wrong type argument shows up later, where the
     * value is used.
     */
    private val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                // Slot order for this kind: second is the scope, third the repository, fourth the
                // project, and first the raw G-code state.
                val scope = second as CoroutineScope
                val repository = third as Repository
                val project = fourth as ProjectRecord
                // The keys are scope, repository and project only, so the same action is kept
                // across recompositions until one of those three changes. The rawGcode state is
                // captured when the action is built, and a different State object passed later
                // does not rebuild it.
                val save = remember(scope, repository, project) {
                    ControlAction(
                        scope = scope,
                        repository = repository,
                        project = project,
                        rawGcode = first as State<String>,
                    )
                }
                TextButton(
                    onClick = save,
                    content = ProfileDao.saveButtonContent,
                )
            }
            1 -> {
                // All four slots must be State holders here: first a Boolean state, then three
                // Float states.
                ExtendedFloatingActionButton(
                    text = EditorProfileDao.fabText,
                    icon = EditorProfileDao.fabIcon,
                    onClick = remember {
                        ControlAction(
                            useTpms = first as State<Boolean>,
                            tpmsScale = second as State<Float>,
                            tpmsThreshold = third as State<Float>,
                            lowTpmsFanPct = fourth as State<Float>,
                            type = 1,
                        )
                    },
                )
            }
            2 -> {
                TextButton(
                    onClick = remember(first, second, third) {
                        // The arguments are positional, in slot order, followed by 2. The remember
                        // keys cover only the first three slots, so replacing just the fourth
                        // State does not rebuild the action.
                        ControlAction(
                            first as State<SlicerSettings>,
                            second as (SlicerSettings) -> Unit,
                            third as () -> Unit,
                            fourth as State<Boolean>,
                            2,
                        )
                    },
                    content = UiComposables.buttonContent,
                )
            }
            else -> {
                // The slot order differs from the on-screen order. Center on bed is read first but
                // drawn last, and reset view is read second but drawn first.
                val onCenterOnBed = first as () -> Unit
                val onResetView = second as () -> Unit
                val currentMode = third as CameraMode
                val onModeSelected = fourth as (CameraMode) -> Unit
                Row(
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Reuses the cached vector when one is present. Otherwise it builds the icon,
                    // and the trailing also stores it in ViewIcons.resetView so every later
                    // composition skips the builder. Nothing in this class clears the cache.
                    IconLabelButton(
                        icon = ViewIcons.resetView ?: ImageVector.Builder(
                            name = "Filled.CenterFocusStrong",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24f,
                            viewportHeight = 24f,
                            autoMirror = false,
                        ).apply {
                            val p = PathBuilder()
                            // Coordinates are in the 24 by 24 viewport declared above, and
                            // relative commands offset from the current point. From moveTo(12, 8)
                            // the first curve ends at (12 - 4, 8 + 4) = (8, 12). The reflective
                            // curves then reach (12, 16), (16, 12) and back to (12, 8), and close
                            // ends that subpath.
                            p.moveTo(12f, 8f); p.curveToRelative(-2.21f, 0f, -4f, 1.79f, -4f, 4f); p.reflectiveCurveToRelative(1.79f, 4f, 4f, 4f); p.reflectiveCurveToRelative(4f, -1.79f, 4f, -4f); p.reflectiveCurveToRelative(-1.79f, -4f, -4f, -4f); p.close()
                            p.moveTo(5f, 15f); p.lineTo(3f, 15f); p.verticalLineToRelative(4f); p.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); p.horizontalLineToRelative(4f); p.verticalLineToRelative(-2f); p.lineTo(5f, 19f); p.verticalLineToRelative(-4f); p.close()
                            p.moveTo(5f, 5f); p.horizontalLineToRelative(4f); p.lineTo(9f, 3f); p.lineTo(5f, 3f); p.curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f); p.verticalLineToRelative(4f); p.horizontalLineToRelative(2f); p.lineTo(5f, 5f); p.close()
                            p.moveTo(19f, 3f); p.horizontalLineToRelative(-4f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(4f); p.verticalLineToRelative(4f); p.horizontalLineToRelative(2f); p.lineTo(21f, 5f); p.curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f); p.close()
                            p.moveTo(19f, 19f); p.horizontalLineToRelative(-4f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(4f); p.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f); p.verticalLineToRelative(-4f); p.horizontalLineToRelative(-2f); p.verticalLineToRelative(4f); p.close()
                            // One addPath call fills every subpath collected in p with the same
                            // solid color.
                            addPath(p.nodes, fill = SolidColor(Color.Black))
                        }.build().also { ViewIcons.resetView = it },
                        label = "Reset view",
                        onClick = onResetView,
                    )
                    // This icon comes from getPublicIcon() on every composition rather than from a
                    // cache here. Each toggle compares currentMode with a different CameraMode
                    // constant, so at most one of the four toggles is active at a time.
                    ToggleRow(
                        icon = getPublicIcon(),
                        label = "Orbit",
                        active = currentMode == CameraMode.ORBIT,
                        action = remember(onModeSelected) { ToolSelectAction(3, onModeSelected) },
                    )
                    // Uses the same build-once pattern as the reset icon, with the vector cached
                    // in ViewIcons.move.
                    ToggleRow(
                        icon = ViewIcons.move ?: ImageVector.Builder(
                            name = "Filled.OpenWith",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24f,
                            viewportHeight = 24f,
                            autoMirror = false,
                        ).apply {
                            val p = PathBuilder()
                            // Absolute and relative commands mix here. From moveTo(10, 9),
                            // horizontalLineToRelative(4) reaches (14, 9), and lineTo jumps to
                            // absolute (14, 6). Adding +3 then gives (17, 6), and
                            // lineToRelative(-5, -5) gives (12, 1).
                            p.moveTo(10f, 9f); p.horizontalLineToRelative(4f); p.lineTo(14f, 6f); p.horizontalLineToRelative(3f); p.lineToRelative(-5f, -5f); p.lineToRelative(-5f, 5f); p.horizontalLineToRelative(3f); p.verticalLineToRelative(3f); p.close()
                            p.moveTo(9f, 10f); p.lineTo(6f, 10f); p.lineTo(6f, 7f); p.lineToRelative(-5f, 5f); p.lineToRelative(5f, 5f); p.verticalLineToRelative(-3f); p.horizontalLineToRelative(3f); p.verticalLineToRelative(-4f); p.close()
                            p.moveTo(23f, 12f); p.lineToRelative(-5f, -5f); p.verticalLineToRelative(3f); p.horizontalLineToRelative(-3f); p.verticalLineToRelative(4f); p.horizontalLineToRelative(3f); p.verticalLineToRelative(3f); p.lineToRelative(5f, -5f); p.close()
                            p.moveTo(14f, 15f); p.horizontalLineToRelative(-4f); p.verticalLineToRelative(3f); p.lineTo(7f, 18f); p.lineToRelative(5f, 5f); p.lineToRelative(5f, -5f); p.horizontalLineToRelative(-3f); p.verticalLineToRelative(-3f); p.close()
                            addPath(p.nodes, fill = SolidColor(Color.Black))
                        }.build().also { ViewIcons.move = it },
                        label = "Move",
                        active = currentMode == CameraMode.MOVE,
                        action = remember(onModeSelected) { ToolSelectAction(4, onModeSelected) },
                    )
                    // Uses the same build-once pattern, with the vector cached in
                    // ViewIcons.rotate.
                    ToggleRow(
                        icon = ViewIcons.rotate ?: ImageVector.Builder(
                            name = "Filled.Refresh",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24f,
                            viewportHeight = 24f,
                            autoMirror = false,
                        ).apply {
                            val p = PathBuilder()
                            // This icon is a single subpath spread over three lines, and only the
                            // close at its end finishes it. The absolute curveTo ends at (12, 4),
                            // which is the starting point for the relative curve that follows.
                            p.moveTo(17.65f, 6.35f); p.curveTo(16.2f, 4.9f, 14.21f, 4f, 12f, 4f); p.curveToRelative(-4.42f, 0f, -7.99f, 3.58f, -7.99f, 8f); p.reflectiveCurveToRelative(3.57f, 8f, 7.99f, 8f)
                            p.curveToRelative(3.73f, 0f, 6.84f, -2.55f, 7.73f, -6f); p.horizontalLineToRelative(-2.08f); p.curveToRelative(-0.82f, 2.33f, -3.04f, 4f, -5.65f, 4f); p.curveToRelative(-3.31f, 0f, -6f, -2.69f, -6f, -6f)
                            p.reflectiveCurveToRelative(2.69f, -6f, 6f, -6f); p.curveToRelative(1.66f, 0f, 3.14f, 0.69f, 4.22f, 1.78f); p.lineTo(13f, 11f); p.horizontalLineToRelative(7f); p.verticalLineTo(4f); p.lineToRelative(-2.35f, 2.35f); p.close()
                            addPath(p.nodes, fill = SolidColor(Color.Black))
                        }.build().also { ViewIcons.rotate = it },
                        label = "Rotate",
                        active = currentMode == CameraMode.ROTATE,
                        action = remember(onModeSelected) { ToolSelectAction(5, onModeSelected) },
                    )
                    // This icon is cached in scaleIconCache, which is declared outside this file,
                    // not in ViewIcons. Whatever ImageVector is stored there first is what this
                    // toggle shows, and the one built here is visible to other users of that
                    // variable.
                    ToggleRow(
                        icon = scaleIconCache ?: ImageVector.Builder(
                            name = "Filled.FitScreen",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24f,
                            viewportHeight = 24f,
                            autoMirror = false,
                        ).apply {
                            val p = PathBuilder()
                            p.moveTo(17f, 4f); p.horizontalLineToRelative(3f); p.curveToRelative(1.1f, 0f, 2f, 0.9f, 2f, 2f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(-2f); p.lineTo(20f, 6f); p.horizontalLineToRelative(-3f); p.lineTo(17f, 4f); p.close()
                            p.moveTo(4f, 8f); p.lineTo(4f, 6f); p.horizontalLineToRelative(3f); p.lineTo(7f, 4f); p.lineTo(4f, 4f); p.curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(2f); p.close()
                            p.moveTo(20f, 16f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(-3f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(3f); p.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f); p.verticalLineToRelative(-2f); p.horizontalLineToRelative(-2f); p.close()
                            p.moveTo(7f, 18f); p.lineTo(4f, 18f); p.verticalLineToRelative(-2f); p.lineTo(2f, 16f); p.verticalLineToRelative(2f); p.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); p.horizontalLineToRelative(3f); p.verticalLineToRelative(-2f); p.close()
                            // This subpath is an axis-aligned rectangle. From (6, 8),
                            // verticalLineToRelative(8) gives (6, 16),
                            // horizontalLineToRelative(12) gives (18, 16), and lineTo(18, 8)
                            // returns to the top edge before close.
                            p.moveTo(18f, 8f); p.lineTo(6f, 8f); p.verticalLineToRelative(8f); p.horizontalLineToRelative(12f); p.lineTo(18f, 8f); p.close()
                            addPath(p.nodes, fill = SolidColor(Color.Black))
                        }.build().also { scaleIconCache = it },
                        label = "Scale",
                        active = currentMode == CameraMode.SCALE,
                        action = remember(onModeSelected) { ToolSelectAction(6, onModeSelected) },
                    )
                    // Separates the mode toggles from the center-on-bed button. Padding comes
                    // before height in the chain, so the 4 dp vertical padding sits outside the 28
                    // dp line, and the divider takes 36 dp in total.
                    VerticalDivider(
                        modifier = Modifier.padding(vertical = 4.dp).height(28.dp),
                        color = MaterialTheme.colorScheme.outlineVariant,
                    )
                    // Uses the same build-once pattern, with the vector cached in
                    // ViewIcons.centerOnBed.
                    IconLabelButton(
                        icon = ViewIcons.centerOnBed ?: ImageVector.Builder(
                            name = "Filled.FilterCenterFocus",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 24f,
                            viewportHeight = 24f,
                            autoMirror = false,
                        ).apply {
                            val p = PathBuilder()
                            // The first four subpaths repeat the commands of the four corner
                            // shapes in the reset icon exactly; only the final subpath differs.
                            p.moveTo(5f, 15f); p.lineTo(3f, 15f); p.verticalLineToRelative(4f); p.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); p.horizontalLineToRelative(4f); p.verticalLineToRelative(-2f); p.lineTo(5f, 19f); p.verticalLineToRelative(-4f); p.close()
                            p.moveTo(5f, 5f); p.horizontalLineToRelative(4f); p.lineTo(9f, 3f); p.lineTo(5f, 3f); p.curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f); p.verticalLineToRelative(4f); p.horizontalLineToRelative(2f); p.lineTo(5f, 5f); p.close()
                            p.moveTo(19f, 3f); p.horizontalLineToRelative(-4f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(4f); p.verticalLineToRelative(4f); p.horizontalLineToRelative(2f); p.lineTo(21f, 5f); p.curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f); p.close()
                            p.moveTo(19f, 19f); p.horizontalLineToRelative(-4f); p.verticalLineToRelative(2f); p.horizontalLineToRelative(4f); p.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f); p.verticalLineToRelative(-4f); p.horizontalLineToRelative(-2f); p.verticalLineToRelative(4f); p.close()
                            // This subpath is smaller than the reset icon's middle shape. From
                            // (12, 9) the first curve ends at (9, 12), and the reflective curves
                            // pass (12, 15) and (15, 12) before returning to (12, 9).
                            p.moveTo(12f, 9f); p.curveToRelative(-1.66f, 0f, -3f, 1.34f, -3f, 3f); p.reflectiveCurveToRelative(1.34f, 3f, 3f, 3f); p.reflectiveCurveToRelative(3f, -1.34f, 3f, -3f); p.reflectiveCurveToRelative(-1.34f, -3f, -3f, -3f); p.close()
                            addPath(p.nodes, fill = SolidColor(Color.Black))
                        }.build().also { ViewIcons.centerOnBed = it },
                        label = "Center on bed",
                        onClick = onCenterOnBed,
                    )
                }
            }
        }
    }
}

/** Icons of the view-control row, built on first use. */
private object ViewIcons {
    /**
     * These fields are process-wide and shared by every instance. Each one is null until its icon
     * is first drawn, and it is assigned only by that icon's also block in the view-control row.
     */
    var resetView: ImageVector? = null
    var move: ImageVector? = null
    var rotate: ImageVector? = null
    var centerOnBed: ImageVector? = null
}

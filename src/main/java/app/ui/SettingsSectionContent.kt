/*
 * Builds the controls of one settings section inside a column. Kind 0 gives a material preset
 * picker followed by temperature and extrusion fields; any other kind gives a process preset
 * picker followed by layer, infill, speed, brim, support and thumbnail controls. Each control
 * reads its current value straight from the SliceConfig. Its change handler is a
 * ProfileFieldLambda or SettingsFieldSetter built with a numeric index and wrapped in remember,
 * keyed on profile, or on options for the preset pickers. The options list is cast unchecked to
 * FilamentProfile or QualityPreset according to kind, so the caller must pass the element type
 * that matches kind.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.domain.serial.FilamentProfile
import app.domain.serial.QualityPreset
import app.domain.serial.SliceConfig
import app.slicer.ui.DispatchLambda
import app.slicer.ui2.getTuneIcon
import app.slicer.util.getVisibilityIcon
import java.util.Locale

// kind 0 shows the material settings, any other kind the process settings.
@Suppress("UNCHECKED_CAST")
internal class SettingsSectionContent(
    private val kind: Int,
    private val options: List<Any>,
    private val selectedId: String,
    private val profile: SliceConfig,
) : (ColumnScope) -> Unit {
    /**
     * Emits one branch's controls in a fixed top-to-bottom order; the body does not use the scope
     * argument itself.
     */
    @Composable
    override operator fun invoke(scope: ColumnScope) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so a list of the wrong type fails with ClassCastException
                // only when map reads option.id, not at the cast itself. Each option becomes an
                // (id, name) pair for the card.
                val filamentOptions =
                    (options as List<FilamentProfile>).map { option -> Pair(option.id, option.name) }
                // Keyed on options, so the handler is rebuilt when the preset list changes. This
                // picker passes index 0, while the process picker below passes 2.
                val onFilamentSelect =
                    remember(options) {
                        PresetSelectLambda(0, options)
                    }

                SettingsCard(
                    title = "Material preset",
                    subtitle = "Switch materials quickly without losing your custom tuning.",
                    options = filamentOptions,
                    selectedId = selectedId,
                    onSelect = onFilamentSelect,
                )
                // Keyed on profile, so each new SliceConfig gets a fresh handler that captures it.
                // Without the key, the remembered handler would keep the first profile it saw.
                val onNozzle =
                    remember(profile) {
                        ProfileFieldLambda(profile, 1)
                    }

                NumericField(
                    label = "Nozzle temp",
                    value = profile.nozzleTempC,
                    range = 160f..280f,
                    step = 1f,
                    unit = "°C",
                    onValueChange = onNozzle,
                )
                val onBed =
                    remember(profile) {
                        ProfileFieldLambda(profile, 2)
                    }

                NumericField(
                    label = "Bed temp",
                    value = profile.bedTempC,
                    range = 0f..120f,
                    step = 1f,
                    unit = "°C",
                    onValueChange = onBed,
                )
                val onRetraction =
                    remember(profile) {
                        ProfileFieldLambda(profile, 3)
                    }

                // Retraction uses a fractional step: 0 to 8 mm in steps of 0.1 gives 80 intervals,
                // or 81 positions.
                NumericField(
                    label = "Retraction",
                    value = profile.retractionMm,
                    range = 0f..8f,
                    step = 0.1f,
                    unit = "mm",
                    onValueChange = onRetraction,
                )
                val onDiameter =
                    remember(profile) {
                        ProfileFieldLambda(profile, 4)
                    }

                NumericField(
                    label = "Filament diameter",
                    value = profile.filamentDiameter,
                    range = 1.5f..3.0f,
                    step = 0.05f,
                    unit = "mm",
                    onValueChange = onDiameter,
                )
                val onDensity =
                    remember(profile) {
                        ProfileFieldLambda(profile, 5)
                    }

                NumericField(
                    label = "Density",
                    value = profile.filamentDensityGPerCm3,
                    range = 0.8f..1.6f,
                    step = 0.01f,
                    unit = "g/cc",
                    onValueChange = onDensity,
                )
                val onFlowRatio =
                    remember(profile) {
                        ProfileFieldLambda(profile, 6)
                    }

                NumericField(
                    label = "Flow ratio",
                    value = profile.flowRatio,
                    range = 0.85f..1.15f,
                    step = 0.01f,
                    unit = "x",
                    onValueChange = onFlowRatio,
                )
                val onPressureAdvance =
                    remember(profile) {
                        ProfileFieldLambda(profile, 7)
                    }

                // Pressure advance has the finest step in this section: 0 to 0.1 s in steps of
                // 0.005 is 20 intervals, or 21 positions.
                NumericField(
                    label = "Pressure advance",
                    value = profile.pressureAdvance,
                    range = 0f..0.1f,
                    step = 0.005f,
                    unit = "s",
                    onValueChange = onPressureAdvance,
                )
                val onFan =
                    remember(profile) {
                        ProfileFieldLambda(profile, 8)
                    }

                // coolingFanPercent is read as a Float like the other fields. 0 to 100 in steps of
                // 5 gives 21 positions.
                NumericField(
                    label = "Cooling fan",
                    value = profile.coolingFanPercent.toFloat(),
                    range = 0f..100f,
                    step = 5f,
                    unit = "%",
                    onValueChange = onFan,
                )
                // Chamber temperature passes index 0 although it is emitted after index 8. Index
                // and on-screen position are independent, so moving a row must keep its own index.
                val onChamberTemp =
                    remember(profile) {
                        ProfileFieldLambda(profile, 0)
                    }

                NumericField(
                    label = "Chamber temp",
                    value = profile.chamberTempC,
                    range = 0f..70f,
                    step = 1f,
                    unit = "°C",
                    onValueChange = onChamberTemp,
                )
                return
            }

            else -> {
                // This is the same unchecked cast as in the material branch, but the pairs are
                // built from presetId and presetName.
                val presetOptions =
                    (options as List<QualityPreset>).map { preset -> Pair(preset.presetId, preset.presetName) }
                // Index 2 separates this picker from the material one, which passes 0; like that
                // one, it is keyed on options.
                val onPresetSelect =
                    remember(options) {
                        PresetSelectLambda(2, options)
                    }

                SettingsCard(
                    title = "Process preset",
                    subtitle = "Draft for speed, Fine for surface quality, Standard for balanced prints.",
                    options = presetOptions,
                    selectedId = selectedId,
                    onSelect = onPresetSelect,
                )
                // Process fields use indices from 15 upward, and these do not follow screen order.
                // 16 is here and 18 is next, while 15 and 17 belong to the support rows at the
                // end, and brim's 25 sits on screen after 26.
                val onLayerHeight =
                    remember(profile) {
                        ProfileFieldLambda(profile, 16)
                    }

                // 0.08 to 0.32 mm in steps of 0.02 gives 12 intervals, or 13 positions.
                NumericField(
                    label = "Layer height",
                    value = profile.layerHeight,
                    range = 0.08f..0.32f,
                    step = 0.02f,
                    unit = "mm",
                    onValueChange = onLayerHeight,
                )
                val onFirstLayer =
                    remember(profile) {
                        ProfileFieldLambda(profile, 18)
                    }

                // 0.12 to 0.4 mm in steps of 0.02 gives 15 positions; the top of this range is
                // above the 0.32 mm layer-height maximum.
                NumericField(
                    label = "First layer",
                    value = profile.firstLayerHeight,
                    range = 0.12f..0.4f,
                    step = 0.02f,
                    unit = "mm",
                    onValueChange = onFirstLayer,
                )
                val onWalls =
                    remember(profile) {
                        ProfileFieldLambda(profile, 19)
                    }

                // Integer counts such as walls, top layers and bottom layers are passed as floats
                // with step 1. Walls start at 1, while top and bottom layers may be 0.
                NumericField(
                    label = "Walls",
                    value = profile.wallCount.toFloat(),
                    range = 1f..6f,
                    step = 1f,
                    unit = "lines",
                    onValueChange = onWalls,
                )
                val onTopLayers =
                    remember(profile) {
                        ProfileFieldLambda(profile, 20)
                    }

                NumericField(
                    label = "Top layers",
                    value = profile.topLayers.toFloat(),
                    range = 0f..10f,
                    step = 1f,
                    unit = "layers",
                    onValueChange = onTopLayers,
                )
                val onBottomLayers =
                    remember(profile) {
                        ProfileFieldLambda(profile, 21)
                    }

                NumericField(
                    label = "Bottom layers",
                    value = profile.bottomLayers.toFloat(),
                    range = 0f..10f,
                    step = 1f,
                    unit = "layers",
                    onValueChange = onBottomLayers,
                )
                val onInfill =
                    remember(profile) {
                        ProfileFieldLambda(profile, 22)
                    }

                // infillPercent is passed without conversion, unlike the integer counts above.
                NumericField(
                    label = "Infill",
                    value = profile.infillPercent,
                    range = 0f..100f,
                    step = 5f,
                    unit = "%",
                    onValueChange = onInfill,
                )
                val infillIcon = getLayersIcon()
                // These options are raw stored strings. profile.infillPattern is passed as the
                // selected value, and InfillPatternLabel supplies the text for each option.
                val infillOptions = listOf("grid", "lines", "triangles", "gyroid")
                val infillLabel = InfillPatternLabel
                val onInfillPattern =
                    remember(profile) {
                        ProfileFieldLambda(profile, 23)
                    }

                ListItemWithIcon(
                    title = "Infill pattern",
                    icon = infillIcon,
                    options = infillOptions,
                    selected = profile.infillPattern,
                    optionLabel = infillLabel,
                    onSelect = onInfillPattern,
                )
                // 10 to 300 mm/s in steps of 5 gives 58 intervals, or 59 positions.
                val onPrintSpeed =
                    remember(profile) {
                        ProfileFieldLambda(profile, 24)
                    }

                NumericField(
                    label = "Process print speed",
                    value = profile.printSpeedMmS,
                    range = 10f..300f,
                    step = 5f,
                    unit = "mm/s",
                    onValueChange = onPrintSpeed,
                )
                // Travel speed starts at 20 mm/s instead of 10 but shares the 300 mm/s top and the
                // 5 mm/s step.
                val onTravelSpeed =
                    remember(profile) {
                        ProfileFieldLambda(profile, 26)
                    }

                NumericField(
                    label = "Travel speed",
                    value = profile.travelSpeedMmS,
                    range = 20f..300f,
                    step = 5f,
                    unit = "mm/s",
                    onValueChange = onTravelSpeed,
                )
                val onBrim =
                    remember(profile) {
                        ProfileFieldLambda(profile, 25)
                    }

                SwitchRow(
                    title = "Brim",
                    subtitle = "Adds extra footprint for small parts.",
                    checked = profile.brim,
                    onCheckedChange = onBrim,
                )
                // Brim lines stay visible and editable whatever the brim switch says; nothing in
                // this block hides them.
                val onBrimLines =
                    remember(profile) {
                        ProfileFieldLambda(profile, 27)
                    }

                NumericField(
                    label = "Brim lines",
                    value = profile.brimLines.toFloat(),
                    range = 0f..20f,
                    step = 1f,
                    unit = "lines",
                    onValueChange = onBrimLines,
                )
                // The support style, overhang, density and interface rows below are likewise
                // emitted whether or not supports are enabled.
                val onSupportsEnabled =
                    remember(profile) {
                        ProfileFieldLambda(profile, 28)
                    }

                SwitchRow(
                    title = "Supports",
                    subtitle = "Basic auto supports for steep overhangs.",
                    checked = profile.supportsEnabled,
                    onCheckedChange = onSupportsEnabled,
                )
                val onThumbnails =
                    remember(profile) {
                        ProfileFieldLambda(profile, 29)
                    }

                SwitchRow(
                    title = "Embedded thumbnails",
                    subtitle = "Adds preview thumbnails to exported G-code files for printer UIs and file browsers.",
                    checked = profile.gcodeThumbnailsEnabled,
                    onCheckedChange = onThumbnails,
                )
                val sizeIcon = getVisibilityIcon()
                // These options are comma-separated size lists compared with
                // gcodeThumbnailSizesCsv. ThumbnailSizeLabel turns "150,32,64,128" into "150 +
                // extras".
                val sizeOptions = listOf("150", "150,32,64,128", "32,64,128")
                val sizeLabel = ThumbnailSizeLabel.INSTANCE
                // The next four rows use SettingsFieldSetter with its own indices 0 to 3 instead
                // of ProfileFieldLambda, keyed on profile in the same way.
                val onThumbSizes =
                    remember(profile) {
                        SettingsFieldSetter(profile, 0)
                    }

                ListItemWithIcon(
                    title = "Thumbnail sizes",
                    icon = sizeIcon,
                    options = sizeOptions,
                    selected = profile.gcodeThumbnailSizesCsv,
                    optionLabel = sizeLabel,
                    onSelect = onThumbSizes,
                )
                // The share icon is built on first use and stored in shareIconCache, so later
                // recompositions reuse that ImageVector instead of rebuilding the path.
                val shareIcon = shareIconCache ?: buildShareIcon().also { shareIconCache = it }
                // PNG is the only format offered.
                val formatOptions = listOf("png")
                // Remembered without a key, so one DispatchLambda(9) instance serves every
                // recomposition. The cast to a String-to-String function is unchecked and falls
                // under the class-level suppression.
                val formatLabel = remember { DispatchLambda(9) } as (String) -> String
                val onThumbFormat =
                    remember(profile) {
                        SettingsFieldSetter(profile, 1)
                    }

                ListItemWithIcon(
                    title = "Thumbnail format",
                    icon = shareIcon,
                    options = formatOptions,
                    selected = profile.gcodeThumbnailFormat.lowercase(Locale.ROOT),
                    optionLabel = formatLabel,
                    onSelect = onThumbFormat,
                )
                val tuneIcon = getTuneIcon()
                val supportStyleOptions = listOf("tree", "normal")
                // SupportStyleLabel shows anything other than "normal" as Tree, so a stored style
                // it does not know is labelled Tree.
                val supportStyleLabel = SupportStyleLabel.INSTANCE
                val onSupportStyle =
                    remember(profile) {
                        SettingsFieldSetter(profile, 2)
                    }

                ListItemWithIcon(
                    title = "Support style",
                    icon = tuneIcon,
                    options = supportStyleOptions,
                    selected = profile.supportStyle,
                    optionLabel = supportStyleLabel,
                    onSelect = onSupportStyle,
                )
                val onSupportOverhang =
                    remember(profile) {
                        SettingsFieldSetter(profile, 3)
                    }

                // The overhang angle runs from 10 to 80 degrees in whole-degree steps, which gives
                // 71 positions.
                NumericField(
                    label = "Support overhang angle",
                    value = profile.supportOverhangDeg,
                    range = 10f..80f,
                    step = 1f,
                    unit = "°",
                    onValueChange = onSupportOverhang,
                )
                val onSupportDensity =
                    remember(profile) {
                        // Support density and interface layers go back to ProfileFieldLambda, with
                        // indices 15 and 17.
                        ProfileFieldLambda(profile, 15)
                    }

                // 5 to 60 percent in steps of 5 gives 12 positions.
                NumericField(
                    label = "Support density",
                    value = profile.supportDensityPercent,
                    range = 5f..60f,
                    step = 5f,
                    unit = "%",
                    onValueChange = onSupportDensity,
                )
                val onInterfaceLayers =
                    remember(profile) {
                        ProfileFieldLambda(profile, 17)
                    }

                // This range starts at 1, unlike top and bottom layers, which may be 0.
                NumericField(
                    label = "Support interface layers",
                    value = profile.supportInterfaceLayers.toFloat(),
                    range = 1f..6f,
                    step = 1f,
                    unit = "layers",
                    onValueChange = onInterfaceLayers,
                )
                return
            }
        }
    }

    /**
     * Runs only when shareIconCache is null. It builds a 24 by 24 dp vector whose viewport is also
     * 24 units, so path coordinates map one to one onto dp. The vector holds a single solid black
     * path with the default fill type.
     */
    private fun buildShareIcon(): ImageVector {
        val vector = ImageVector.Builder(name = "Filled.Share", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false)
        val pathFillType = DefaultFillType
        val pathFill = SolidColor(Color.Black)
        val pathBuilder = PathBuilder()
        // Relative commands offset from the current point. A reflective curve mirrors the previous
        // curve's second control point to get its first, so these steps depend on their order.
        pathBuilder.moveTo(18.0f, 16.08f)
        pathBuilder.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
        pathBuilder.lineTo(8.91f, 12.7f)
        pathBuilder.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
        pathBuilder.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f)
        pathBuilder.lineToRelative(7.05f, -4.11f)
        pathBuilder.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
        pathBuilder.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
        pathBuilder.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
        pathBuilder.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f)
        pathBuilder.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
        pathBuilder.lineTo(8.04f, 9.81f)
        pathBuilder.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
        pathBuilder.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
        pathBuilder.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
        pathBuilder.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
        pathBuilder.lineToRelative(7.12f, 4.16f)
        pathBuilder.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
        pathBuilder.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
        pathBuilder.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
        pathBuilder.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f)
        pathBuilder.close()
        // The finished node list must be added before build turns the builder into the ImageVector
        // that is returned.
        vector.addPath(pathData = pathBuilder.nodes, pathFillType = pathFillType, fill = pathFill)
        return vector.build()
    }
}

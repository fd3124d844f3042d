/*
 * Holds six composable bodies for the library and settings screens. target and source carry
 * different values for each kind, and any kind other than 0 to 4 falls through to the printer chip
 * body. Kinds 0 and 1 draw the import hero card and the profile list action row inside lazy items.
 * Kind 2 shows prompt hints for a project, kind 3 shows theme and accent option cards bound to the
 * app settings, and kind 4 shows printer, filament and process summary cards from a SliceConfig.
 * The last body lists one chip per printer, and every body wraps each callback in a remembered
 * value inside its own replace group.
 */
package app.slicer.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Palette
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.dao.ProjectRecord
import app.domain.serial.PrinterProfile
import app.domain.serial.SliceConfig
import app.settings.AccentPalette
import app.settings.AppSettings
import app.settings.ThemeMode
import app.gcode.ToolSelectAction as OpenSectionAction
import app.slicer.ui2.ProfileListActions
import app.slicer.ui.ProfileListLambda
import app.slicer.ui2.PromptHint
import app.slicer.ui2.SummaryCard
import app.slicer.ui2.printerIcon
import app.slicer.ui2.themeModeIcon
import app.ui.AccentPaletteLabel
import app.ui.AppSettingSetter
import app.ui.SelectCallback
import app.ui.OptionCard
import app.ui.ThemeModeLabel
import app.ui.filamentIcon
import app.ui.processIcon
import com.mobileslicer.MobileSlicerApp
import kotlin.reflect.KFunction

/**
 * Composable lambda bodies for the library and settings screens; [kind] selects which body runs.
 * The group keys and change flags follow the composer protocol of generated composable lambdas.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalLayoutApi::class)
class SettingsSectionContent(
    val target: Any?,
    val kind: Int,
    val source: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skipping needs bit 0x10 set and bit 0x01 clear in changed, plus a skipping
                // composer: 16 skips, while 0 or 17 always runs the body. Every branch below
                // repeats this check.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The card count is the size of the list currently held in the source state.
                    // Reading value here makes this body recompose when that state changes.
                    val count = (source as State<List<*>>).value.size
                    composer.startReplaceGroup(1849824060)
                    val launcher = target as c.h_2
                    // changedInstance compares by identity, so the click callback is rebuilt only
                    // for a different launcher instance or on first composition.
                    val invalid = composer.changedInstance(launcher)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = LauncherCallback(0, launcher)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    ImportHeroCard(count, onClick as Function0<Unit>, composer, 0)
                }
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // target is passed as the first callback and source as the second, in that
                    // order.
                    val second = source as Function0<Unit>
                    ProfileListActions(target as Function0<Unit>, second, composer, 0)
                }
            }
            2 -> {
                val scope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val project = target as ProjectRecord
                    // A blank preset id, including one made only of spaces, is shown as Custom.
                    PromptHint("Preset", if (project.qualityPresetId.isBlank()) "Custom" else project.qualityPresetId, composer, 6)
                    // Each optional hint sits in its own replace group, so whether it appears does
                    // not shift the slots used by later calls.
                    composer.startReplaceGroup(-566603409)
                    project.lastSliceLayers?.let { layers ->
                        PromptHint("Layers", layers.toString(), composer, 6)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-566599873)
                    // A null gram count counts as 0, so the hint shows only for a positive value.
                    // For example, 12.34 formats as 12.3 g, using the default locale's decimal
                    // separator.
                    if ((project.lastSliceGrams ?: 0f) > 0f) {
                        PromptHint("Filament", "%.1f g".format(project.lastSliceGrams), composer, 6)
                    }
                    // After this group closes, the ETA hint is added only when source is a
                    // non-null String.
                    composer.endReplaceGroup()
                    (source as String?)?.let { summary ->
                        PromptHint("ETA", summary, composer, 6)
                    }
                }
            }
            3 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modeIcon = themeModeIcon()
                    val modes = ThemeMode.entries
                    val settings = source as State<AppSettings>
                    val mode = settings.value.themeMode
                    // The label function reference has no key, so it is stored on first
                    // composition and reused on every later pass.
                    composer.startReplaceGroup(-1614242352)
                    var modeLabel = composer.rememberedValue()
                    if (modeLabel === Composer.Empty) {
                        modeLabel = ThemeModeLabel
                        composer.updateRememberedValue(modeLabel)
                    }
                    val modeLabelRef = modeLabel as KFunction<*>
                    composer.endReplaceGroup()
                    val modeLabelFn = modeLabelRef as (ThemeMode) -> String
                    composer.startReplaceGroup(-1614241087)
                    val app = target as MobileSlicerApp
                    // The mode setter is keyed on the app instance, so a new app object rebuilds
                    // it; the palette setter below does the same, built with 1 instead of 0.
                    val appChanged = composer.changedInstance(app)
                    var onModeSelect = composer.rememberedValue()
                    if (appChanged || onModeSelect === Composer.Empty) {
                        onModeSelect = AppSettingSetter(app, 0)
                        composer.updateRememberedValue(onModeSelect)
                    }
                    composer.endReplaceGroup()
                    OptionCard("Theme mode", modeIcon, modes, mode, onModeSelect as (Any?) -> Unit, modeLabelFn as (Any?) -> String, composer as runtime.Composer, 24582)
                    val paletteIcon = Icons.Filled.Palette
                    val palettes = AccentPalette.entries
                    // This reads the same settings state as the mode card, so a change to either
                    // setting recomposes the whole body.
                    val palette = settings.value.accentPalette
                    composer.startReplaceGroup(-1614232819)
                    var paletteLabel = composer.rememberedValue()
                    if (paletteLabel === Composer.Empty) {
                        paletteLabel = AccentPaletteLabel
                        composer.updateRememberedValue(paletteLabel)
                    }
                    val paletteLabelRef = paletteLabel as KFunction<*>
                    composer.endReplaceGroup()
                    val paletteLabelFn = paletteLabelRef as (AccentPalette) -> String
                    composer.startReplaceGroup(-1614231645)
                    val appChangedAgain = composer.changedInstance(app)
                    var onPaletteSelect = composer.rememberedValue()
                    if (appChangedAgain || onPaletteSelect === Composer.Empty) {
                        onPaletteSelect = AppSettingSetter(app, 1)
                        composer.updateRememberedValue(onPaletteSelect)
                    }
                    composer.endReplaceGroup()
                    OptionCard("Accent palette", paletteIcon, palettes, palette, onPaletteSelect as (Any?) -> Unit, paletteLabelFn as (Any?) -> String, composer as runtime.Composer, 24582)
                }
            }
            4 -> {
                val scope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val printerCardIcon = printerIcon()
                    val cfg = target as SliceConfig
                    // toInt truncates the bed sizes. For example, 220.9 by 220.0 with a 0.4 nozzle
                    // gives 220x220 · 0.4 mm nozzle.
                    val printerSummary = "${cfg.bedSizeX.toInt()}x${cfg.bedSizeY.toInt()} · ${"%.1f".format(cfg.nozzleDiameter)} mm nozzle"
                    composer.startReplaceGroup(-1271871073)
                    val openSection = source as Function1<*, *>
                    // All three card callbacks use openSection as their only key and differ only
                    // in the index passed with it: 0, 1 or 2, one per card.
                    val printerInvalid = composer.changed(openSection)
                    var onPrinter = composer.rememberedValue()
                    if (printerInvalid || onPrinter === Composer.Empty) {
                        onPrinter = OpenSectionAction(0, openSection)
                        composer.updateRememberedValue(onPrinter)
                    }
                    composer.endReplaceGroup()
                    val fillWidth = Modifier.fillMaxWidth()
                    // fillWidth is built once and shared by all three cards.
                    SummaryCard(24624, composer, fillWidth, onPrinter as Function0<Unit>, printerCardIcon, "Printer", printerSummary)
                    val filamentCardIcon = filamentIcon()
                    // Example: nozzle 210.0, bed 60.0 and diameter 1.75 give 210° / 60° · 1.75 mm;
                    // the temperatures are truncated the same way as the bed sizes.
                    val filamentSummary = "${cfg.nozzleTempC.toInt()}° / ${cfg.bedTempC.toInt()}° · ${"%.2f".format(cfg.filamentDiameter)} mm"
                    composer.startReplaceGroup(-1271857088)
                    val filamentInvalid = composer.changed(openSection)
                    var onFilament = composer.rememberedValue()
                    if (filamentInvalid || onFilament === Composer.Empty) {
                        onFilament = OpenSectionAction(1, openSection)
                        composer.updateRememberedValue(onFilament)
                    }
                    composer.endReplaceGroup()
                    SummaryCard(24624, composer, fillWidth, onFilament as Function0<Unit>, filamentCardIcon, "Filament", filamentSummary)
                    val processCardIcon = processIcon()
                    // Example: layer height 0.2 and infill 15.0 give 0.20 mm layers · 15% infill.
                    // A fractional infill such as 15.9 is truncated to 15.
                    val processSummary = "${"%.2f".format(cfg.layerHeight)} mm layers · ${cfg.infillPercent.toInt()}% infill"
                    composer.startReplaceGroup(-1271843521)
                    val processInvalid = composer.changed(openSection)
                    var onProcess = composer.rememberedValue()
                    if (processInvalid || onProcess === Composer.Empty) {
                        onProcess = OpenSectionAction(2, openSection)
                        composer.updateRememberedValue(onProcess)
                    }
                    composer.endReplaceGroup()
                    SummaryCard(24624, composer, fillWidth, onProcess as Function0<Unit>, processCardIcon, "Process", processSummary)
                }
            }
            else -> {
                val scope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (printer in target as List<PrinterProfile>) {
                        // Every iteration opens a group with the same key, so remembered callbacks
                        // are matched by their position in the list. If the printers are
                        // reordered, the printer comparison reports a change and the callback is
                        // rebuilt.
                        composer.startReplaceGroup(-2058604231)
                        val onSelect = source as Function1<*, *>
                        // Both changed calls always run because or does not short-circuit, so both
                        // key slots are read on every pass.
                        val invalid = composer.changed(onSelect) or composer.changed(printer)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = SelectCallback(onSelect, 4, printer)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        // Each chip takes its label body from a ChipLabelContent built with 3 and
                        // this printer. An empty printer list renders no chips.
                        F.i0_2.c(
                            false, onClick as Function0<Unit>, Q.f_2.b(-1521266951, ChipLabelContent(3, printer), composer),
                            null, false, null, null, null, null, null, null, null, composer, 390, 0, 4088,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Draws one row of a lazy settings list, picking quality presets, printer profiles or filament
 * profiles by the kind code. Content casts the item at the given index to that kind's profile
 * type, builds a one-line summary subtitle and marks the row selected when its id matches the id
 * held in AppState. Taps go to a SettingsClickHandler built with the item, the onSelect callback
 * and the selection state.
 */
package app.gcode

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import app.editor.SettingsClickHandler
import app.state.AppState
import app.ui.PresetOption as ToggleRow

/**
 * items must all be of the type chosen by kind, or the cast in Content fails for that row.
 */
class SettingsItemContent(
    private val items: List<Any>,
    private val selection: State<String?>,
    private val onSelect: () -> Unit,
    private val kind: Int,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // 0 means quality presets, 1 means printers, and any other value falls through to
        // filaments.
        when (kind) {
            // quality presets
            0 -> {
                val item = items[index] as QualityPreset
                // Numbers are cut with toInt, not rounded, so an infill of 15.7 shows as 15% and a
                // speed of 59.9 shows as 59 mm/s.
                ToggleRow(
                    title = item.presetName,
                    subtitle = "${item.layerHeight} mm · ${item.wallCount} walls · ${item.infillPercent.toInt()}% infill · ${item.printSpeedMmS.toInt()} mm/s",
                    selected = AppState.selectedPresetId.value == item.presetId,
                    onClick = SettingsClickHandler(item, onSelect, selection, 5),
                    composer = Composer.current as runtime.Composer, changed = 0,
                )
            }

            // printers
            1 -> {
                // Bed sizes lose their fractions the same way, so 220.5 by 220 by 250 shows as
                // 220×220×250 mm.
                val item = items[index] as PrinterProfile
                ToggleRow(
                    title = item.name,
                    subtitle = "${item.bedSizeX.toInt()}×${item.bedSizeY.toInt()}×${item.bedSizeZ.toInt()} mm · ${item.kinematics} · ${item.extruderType} · ${item.bedType}",
                    selected = AppState.selectedPrinterId.value == item.id,
                    onClick = SettingsClickHandler(item, onSelect, selection, 3),
                    composer = Composer.current as runtime.Composer, changed = 0,
                )
            }

            // filaments
            else -> {
                val item = items[index] as FilamentProfile
                // Flow is formatted to two decimals, so a ratio of 0.9 shows as "flow 0.90", while
                // temperatures are truncated to whole degrees.
                ToggleRow(
                    title = item.name,
                    subtitle = "${item.material} · ${item.nozzleTempC.toInt()}°C / ${item.bedTempC.toInt()}°C · flow ${"%.2f".format(item.flowRatio)} · fan ${item.coolingFanPercent}%",
                    selected = AppState.selectedFilamentId.value == item.id,
                    onClick = SettingsClickHandler(item, onSelect, selection),
                    composer = Composer.current as runtime.Composer, changed = 0,
                )
            }
        }
    }
}

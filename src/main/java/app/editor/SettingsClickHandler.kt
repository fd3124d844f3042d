package app.editor

import androidx.compose.runtime.State
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import app.state.AppState

/**
 * Click on a profile row: selects [item] for the plate (kind 5 a process preset, 3 a printer, any
 * other a filament), then runs [onSelect]. [selection] is the row's view of that selection.
 */
class SettingsClickHandler(
    val item: Any,
    val onSelect: () -> Unit,
    val selection: State<String?>,
    val kind: Int = 4,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> AppState.selectedPresetId.value = (item as QualityPreset).presetId
            3 -> AppState.selectedPrinterId.value = (item as PrinterProfile).id
            else -> AppState.selectedFilamentId.value = (item as FilamentProfile).id
        }
        onSelect()
    }
}

/*
 * Shows the plate's profile picker: three chips switch between the printer, filament and process
 * lists, a line gives the bed size, and a lazy list draws the chosen section's profiles. The open
 * section is local remembered state, the profile lists come from the application's preset
 * repository as flows, and the selected ids live in AppState. Every row shares one onSelect, which
 * reads the current id from AppState when it runs and either passes the matching printer to
 * onConfigChange or hands the id to a PresetSelectLambda over the shown items.
 */
package app.gcode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.PrinterProfiles
import app.domain.serial.QualityPreset
import app.domain.serial.SliceConfig
import app.slicer.ui2.LabelButton
import app.slicer.ui2.formatFloat
import app.state.AppState
import app.ui.PresetSelectLambda
import com.mobileslicer.MobileSlicerApp

/**
 * The printer, filament and process of the plate: a section toggle over that section's profiles.
 * Picking a printer hands it to [onConfigChange]; a filament or process takes its preset into the config.
 */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun SliceProfilesPanel(config: SliceConfig, onConfigChange: (PrinterProfile) -> Unit) {
    // Starts on the printer list each time the panel enters composition.
    val section = remember { mutableStateOf(SettingsSection.Printer) }
    val onSection: (Any?) -> Unit = { section.value = it as SettingsSection }
    Column {
        Row {
            LabelButton("Printer", section.value == SettingsSection.Printer, Modifier, ToolSelectAction(0, onSection))
            LabelButton("Filament", section.value == SettingsSection.Filament, Modifier, ToolSelectAction(1, onSection))
            LabelButton("Process", section.value == SettingsSection.Quality, Modifier, ToolSelectAction(2, onSection))
        }
        Text("Bed ${formatFloat(config.bedSizeX)} × ${formatFloat(config.bedSizeY)} × ${formatFloat(config.bedSizeZ)} mm")
        val repository = (LocalContext.current.applicationContext as MobileSlicerApp).presetRepository
        // Collected in every section, not just Printer, because the printer branch of onSelect
        // searches this list; the built-in printer profiles are its value until the repository
        // emits.
        val printers = repository.printers.collectAsState(PrinterProfiles.printerProfiles as List<PrinterProfile>).value
        // The third value tags the section for onSelect and SettingsItemContent: 1 printer, 2
        // filament, 0 process.
        val (items, selection, kind) = when (section.value) {
            SettingsSection.Printer -> Triple(printers, AppState.selectedPrinterId, 1)
            SettingsSection.Filament -> Triple(repository.filaments.collectAsState(PrinterProfiles.filamentProfiles as List<FilamentProfile>).value, AppState.selectedFilamentId, 2)
            SettingsSection.Quality -> Triple(repository.qualityPresets.collectAsState(PrinterProfiles.qualityProfiles as List<QualityPreset>).value, AppState.selectedPresetId, 0)
        }
        val onSelect = {
            when (kind) {
                // The selected printer id must be in printers, because first throws
                // NoSuchElementException when nothing matches.
                1 -> onConfigChange(printers.first { it.id == AppState.selectedPrinterId.value })
                2 -> PresetSelectLambda(0, items)(AppState.selectedFilamentId.value)
                else -> PresetSelectLambda(1, items)(AppState.selectedPresetId.value)
            }
        }
        val content = SettingsItemContent(items, selection.collectAsState(), onSelect, kind)
        LazyColumn {
            items(items.indices.toList()) { with(content) { Content(it) } }
        }
    }
}

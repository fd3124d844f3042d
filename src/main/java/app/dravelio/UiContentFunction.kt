/*
 * Compose building blocks for loading a model and setting up a print. A centred loading screen
 * redraws from the loading, status and failure states that loadModel writes. A scrolling sheet
 * wraps any content with Cancel and Confirm buttons, a generic chip row handles single selection,
 * and the machine section sends preset picks to AppState.applyPreset and each hardware edit to
 * selectCustomFirstPreset.
 */
package app.dravelio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.MachineDetailsCard
import app.ui.NumericField
import app.ui.SettingsCard as OptionDropdown
import app.ui.selectCustomFirstPreset
import androidx.compose.standin.Ui
import app.domain.serial.PrinterProfile
import app.domain.serial.SliceConfig
import app.state.AppState

@Composable
internal fun ModelLoadingContent(
    pad: PaddingValues,
    loading: MutableState<Boolean>,
    status: MutableState<String>,
    failure: MutableState<String?>,
    onPickAnother: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().padding(pad).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spinner shows only while loading is true. A successful loadModel sets it to false on
        // the main thread.
        if (loading.value) {
            CircularProgressIndicator()
            Spacer(Modifier.height(18.dp))
        }

        Text("Opening model", style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(8.dp))
        Text(status.value, style = MaterialTheme.typography.bodyMedium)
        // Copying the value into a local val lets the null check smart-cast it, which the
        // MutableState property itself does not allow.
        val failureText = failure.value
        if (failureText != null) {
            Spacer(Modifier.height(18.dp))
            Text(failureText, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(24.dp))
        // The button is labelled "Cancel" but runs onPickAnother. The screen has no cancel action
        // of its own.
        Button(onClick = onPickAnother, modifier = Modifier.fillMaxWidth()) {
            Text("Cancel")
        }
    }
}

@Composable
internal fun ColumnScope.ConfirmSheetContent(
    title: String,
    content: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The buttons sit inside the scrolling column, so long content pushes them down and they
    // scroll with it rather than staying pinned.
    Column(Modifier.padding(horizontal = 20.dp, vertical = 8.dp).verticalScroll(rememberScrollState())) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(12.dp))
        content()
        Spacer(Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both buttons use the same weight, so they split the row's width equally.
            OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                Text("Cancel")
            }
            Button(onClick = onConfirm, modifier = Modifier.weight(1f)) {
                Text("Confirm")
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun <T> FlowRowScope.FilterChipOptions(
    options: List<T>,
    selected: T,
    onSelect: (T) -> Unit,
    labelOf: (T) -> String,
) {
    // A chip counts as selected when its option equals selected under ==. Several equal options
    // would all show as selected. Tapping a chip only calls onSelect, so the caller has to supply
    // the new selected value.
    for (option in options) {
        FilterChip(
            selected = selected == option,
            onClick = { onSelect(option) },
            label = { Text(labelOf(option)) },
        )
    }
}

@Composable
internal fun ColumnScope.MachineSettingsContent(
    presets: List<PrinterProfile>,
    selectedPresetId: String,
    selectedPreset: PrinterProfile?,
    config: SliceConfig,
) {
    // The dropdown shows each preset's name and returns its id. A pick hands the whole preset list
    // and that id to AppState.applyPreset.
    OptionDropdown(
        "Machine preset",
        "Pick a printer profile, then fine-tune the hardware values below.",
        presets.map { it.id to it.name },
        selectedPresetId,
        { id -> AppState.applyPreset(presets, id) },
    )
    // The details card appears only when selectedPreset is non-null. Otherwise only the dropdown
    // and the numeric fields are shown.
    if (selectedPreset != null) {
        // Capitalise the first letter of the kinematics label
        val kinematics = selectedPreset.kinematics.replaceFirstChar { it.titlecaseChar() }
        // toInt() truncates the speed and temperature limits: a print speed of 249.9 mm/s shows as
        // "Print 249 mm/s".
        MachineDetailsCard(
            listOf(
                "$kinematics · ${selectedPreset.extruderType} · ${selectedPreset.bedType}",
                "Print ${selectedPreset.maxPrintSpeedMmS.toInt()} mm/s · Travel ${selectedPreset.maxTravelSpeedMmS.toInt()} mm/s",
                "Nozzle max ${selectedPreset.maxNozzleTempC.toInt()}°C · Bed max ${selectedPreset.maxBedTempC.toInt()}°C" +
                    (if (selectedPreset.chamberCapable) " · chamber capable" else ""),
            ),
            Ui.composer as runtime.Composer, 0,
        )
    }
    // Each field copies the config from this composition, changes one property and hands the whole
    // config to selectCustomFirstPreset, which makes the printer slot custom. Bed Z starts at 80
    // while X and Y start at 100.
    NumericField(
        "Bed X",
        config.bedSizeX,
        100f..500f,
        onValueChange = { selectCustomFirstPreset(config.copy(bedSizeX = it)) },
    )
    NumericField(
        "Bed Y",
        config.bedSizeY,
        100f..500f,
        onValueChange = { selectCustomFirstPreset(config.copy(bedSizeY = it)) },
    )
    NumericField(
        "Bed Z",
        config.bedSizeZ,
        80f..500f,
        onValueChange = { selectCustomFirstPreset(config.copy(bedSizeZ = it)) },
    )
    // Only the nozzle and speed fields pass a step and a unit. The nozzle moves in 0.05 mm steps
    // between 0.2 and 1.2 mm.
    NumericField(
        "Nozzle diameter",
        config.nozzleDiameter,
        0.2f..1.2f,
        0.05f,
        "mm",
        onValueChange = { selectCustomFirstPreset(config.copy(nozzleDiameter = it)) },
    )
    NumericField(
        "Machine print speed",
        config.printSpeedMmS,
        10f..500f,
        5f,
        "mm/s",
        onValueChange = { selectCustomFirstPreset(config.copy(printSpeedMmS = it)) },
    )
    // Travel speed goes up to 700 mm/s, above the 500 mm/s limit on print speed, and starts at 20
    // instead of 10.
    NumericField(
        "Machine travel speed",
        config.travelSpeedMmS,
        20f..700f,
        5f,
        "mm/s",
        onValueChange = { selectCustomFirstPreset(config.copy(travelSpeedMmS = it)) },
    )
}

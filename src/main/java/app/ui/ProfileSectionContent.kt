/*
 * Builds the settings screen's scrolling list and picks which settings section appears inside it.
 * SettingsListContent passes the shared MutableState holders to a remembered
 * SettingsLazyColumnContent, which emits the list items. One of those items calls
 * ProfileSectionContent, which reads panelMode to choose the printer, filament, process or
 * appearance section. Every piece holds the same holder objects, so a value written through one is
 * seen by all readers on the next recomposition.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mobileslicer.MobileSlicerApp
import app.domain.serial.SliceConfig
import androidx.compose.standin.Ui
import runtime.Composer

/**
 * Chooses a section by SettingsTab ordinal, so reordering the enum's constants swaps which section
 * appears. A fifth constant would reach the throwing branch.
 */
@Composable
internal fun ProfileSectionContent(
    app: MobileSlicerApp,
    panelMode: MutableState<SettingsTab>,
    config: MutableState<SliceConfig>,
    printerPresets: MutableState<List<*>>,
    selectedPrinterId: MutableState<String>,
    filamentProfiles: MutableState<List<*>>,
    selectedFilament: MutableState<String>,
    processPresets: MutableState<List<*>>,
    selectedProcessId: MutableState<String>,
) {
    // Shows the section for the currently selected panel
    when (panelMode.value.ordinal) {
        // Each section gets the config value and the matching preset list and selected id as read
        // now; reading .value during composition makes this function recompose when any of them
        // changes.
        0 -> PrinterSection(config.value, printerPresets.value, selectedPrinterId.value, Ui.composer as Composer, 0)
        1 -> FilamentSection(config.value, filamentProfiles.value, selectedFilament.value, Ui.composer as Composer, 0)
        2 -> ProcessSection(config.value, processPresets.value, selectedProcessId.value, Ui.composer as Composer, 0)
        // The appearance section takes only the app object, not config or any preset state.
        3 -> AppearanceSection(app, Ui.composer as Composer, 0)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * pad from the caller is applied to the list's outer bounds, and the 16.dp content padding is then
 * added inside it.
 */
@Composable
internal fun SettingsListContent(
    pad: PaddingValues,
    config: MutableState<SliceConfig>,
    printerPresets: MutableState<List<*>>,
    selectedPrinterId: MutableState<String>,
    filamentProfiles: MutableState<List<*>>,
    selectedFilament: MutableState<String>,
    processPresets: MutableState<List<*>>,
    selectedProcessId: MutableState<String>,
    app: MobileSlicerApp,
    panelMode: MutableState<SettingsTab>,
) {
    // remember is keyed on the holder objects, not their values, so the content object is rebuilt
    // only when a different holder is passed in; changed values are read later, when items
    // compose.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(pad),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = remember(
            config,
            printerPresets,
            selectedPrinterId,
            filamentProfiles,
            selectedFilament,
            processPresets,
            selectedProcessId,
            app,
        ) {
            // The argument order differs from this function's parameter order: panelMode goes
            // seventh and selectedProcessId last, matching the constructor.
            SettingsLazyColumnContent(
                config,
                printerPresets,
                selectedPrinterId,
                filamentProfiles,
                selectedFilament,
                processPresets,
                panelMode,
                app,
                selectedProcessId,
            )
        },
    )
}

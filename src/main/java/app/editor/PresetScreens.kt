/*
 * Builds the Compose screens for listing, creating, editing, importing and deleting printer,
 * filament and process presets. MainScreen collects the three preset lists from
 * app.presetRepository and shows one list per tab. Its nullable printer, filament and quality
 * states decide which editor sheet is open, and setting one back to null closes that sheet. Each
 * editor sheet copies the given profile into local state and lets the fields change it. On Save,
 * the sheet hands a copy() with the edited values back to MainScreen, which starts the save in a
 * coroutine. The shared row helpers give every field the same width, padding and behaviour.
 */
package app.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.dao.PrinterDaoHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.data.PresetRepository
import app.slicer.ui.ProfileListLambda
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import java.util.UUID
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import com.mobileslicer.MobileSlicerApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Choices offered by the printer editor's dropdowns.
val kinematics = listOf("cartesian", "corexy", "delta")
val bedSurfaces = listOf("Textured PEI", "Smooth PEI", "Satin PEI", "PEI", "Glass")
val extruderTypes = listOf("Direct drive", "Bowden", "Nextruder")

/**
 * Groups the preset screens and their field helpers; every member here is an internal composable.
 */
object PresetScreens {
// A labelled toggle row; the label takes weight 1f, so it fills the spare width and pushes the
// switch to the end of the row.
@Composable
internal fun SwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

// A read-only text field that opens a menu of items. The shown value changes only through
// onSelect, so the caller's state is the single source of the value. A value that is not in items
// is still displayed as it is.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DropdownField(label: String, value: String, items: List<String>, onSelect: (String) -> Unit) {
    // Open/closed state belongs to this field alone, so each dropdown on a sheet opens
    // independently.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    ) {
        // onValueChange ignores typing and readOnly blocks the keyboard; menuAnchor ties the
        // menu's position to this field.
        TextField(
            value = value,
            onValueChange = {},
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier.menuAnchor().fillMaxWidth()
        )
        // Tapping outside closes the menu without calling onSelect, so the caller's value is left
        // unchanged.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            items.forEach { item ->
                DropdownMenuItem(text = { Text(item) }, onClick = { onSelect(item); expanded = false })
            }
        }
    }
}

// Hosts an editor in a modal bottom sheet with a title row holding Cancel and Save above the
// fields. The sheet never closes itself: the caller must clear the state that shows it, in both
// onDismiss and onSave.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SectionCard(title: String, onDismiss: () -> Unit, onSave: () -> Unit, content: @Composable () -> Unit) {
    // skipPartiallyExpanded opens the sheet fully expanded, so the long field lists start with
    // their top in view.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(title, color = MaterialTheme.colorScheme.primary, modifier = Modifier.weight(1f))
                TextButton(onClick = onDismiss) { Text("Cancel") }
                // Save only calls onSave; closing the sheet is left to the caller.
                Button(onClick = onSave) { Text("Save") }
            }
            content()
        }
    }
}

// Editor sheet for a filament profile. On Save it returns profile.copy(...) with the edited
// fields, so id and any field not listed keep their incoming values.
@Composable
internal fun FilamentSection(profile: FilamentProfile, onDismiss: () -> Unit, onSave: (FilamentProfile) -> Unit) {
    // remember has no key, so these states take the profile's values only when the sheet first
    // enters composition. MainScreen sets its state back to null on save or dismiss, so the next
    // open starts from fresh values.
    var name by remember { mutableStateOf(profile.name) }
    var material by remember { mutableStateOf(profile.material) }
    var diameter by remember { mutableStateOf(profile.diameter) }
    var nozzleTemp by remember { mutableStateOf(profile.nozzleTempC) }
    var bedTemp by remember { mutableStateOf(profile.bedTempC) }
    var density by remember { mutableStateOf(profile.densityGPerCm3) }
    var retraction by remember { mutableStateOf(profile.retractionMm) }
    var flow by remember { mutableStateOf(profile.flowRatio) }
    var pressure by remember { mutableStateOf(profile.pressureAdvance) }
    // The fan field is kept as text and parsed only on Save, so partial input can be typed freely.
    var fan by remember { mutableStateOf(profile.coolingFanPercent.toString()) }
    var chamber by remember { mutableStateOf(profile.chamberTempC) }

    // onDismiss is used as the dismiss action, so Cancel, swiping the sheet down and tapping
    // outside all discard the edits without deleting anything.
    SectionCard("Filament", onDismiss, {
        // Cooling fan text that is not an integer (for example "abc" or an empty field) falls back
        // to the profile's previous coolingFanPercent; text such as "40" is saved as 40.
        onSave(
            profile.copy(
                name = name,
                material = material,
                diameter = diameter,
                nozzleTempC = nozzleTemp,
                bedTempC = bedTemp,
                densityGPerCm3 = density,
                retractionMm = retraction,
                flowRatio = flow,
                pressureAdvance = pressure,
                coolingFanPercent = fan.toIntOrNull() ?: profile.coolingFanPercent,
                chamberTempC = chamber
            )
        )
    }) {
        Column {
            InfoTextField("Name", name) { name = it }
            InfoTextField("Material", material) { material = it }
            TextFieldRow("Diameter", diameter) { diameter = it }
            TextFieldRow("Nozzle temp", nozzleTemp) { nozzleTemp = it }
            TextFieldRow("Bed temp", bedTemp) { bedTemp = it }
            TextFieldRow("Density", density) { density = it }
            TextFieldRow("Retraction", retraction) { retraction = it }
            TextFieldRow("Flow", flow) { flow = it }
            TextFieldRow("Pressure advance", pressure) { pressure = it }
            TextFieldRow("Cooling fan", fan) { fan = it }
            TextFieldRow("Chamber temp", chamber) { chamber = it }
        }
    }
}

// Lists filament profiles as cards. Edit passes the profile to onEdit; Delete launches a
// DeleteFilamentJob in scope, invoking it with the launched coroutine's scope, so the deletion
// runs outside composition.
@Composable
internal fun FilamentChoices(
    profiles: List<FilamentProfile>,
    repository: PresetRepository,
    scope: CoroutineScope,
    onEdit: (FilamentProfile) -> Unit
) {
    LazyColumn(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // items keys the rows by position only, since no key is passed.
        items(profiles) { profile ->
            ConfirmDialog(
                title = profile.name,
                message = profile.material,
                showSecondary = true,
                onPrimary = { onEdit(profile) },
                onSecondary = { scope.launch { DeleteFilamentJob(repository, profile)(this) } }
            )
        }
    }
}

// Float overload that edits the number as text. Each change is parsed, and only text that parses
// reaches onValueChange. For example, "0.25" stores 0.25f, while an empty field or "abc" is
// dropped and the field keeps showing the last parsed value.
@Composable
internal fun TextFieldRow(label: String, value: Float, onValueChange: (Float) -> Unit) =
    TextFieldRow(label, value.toString()) { text -> text.toFloatOrNull()?.let(onValueChange) }

// Numeric-keyboard single-line field. It passes text through unparsed, so String callers such as
// the fan, walls and layer counts parse it themselves when saving.
@Composable
internal fun TextFieldRow(label: String, value: String, onValueChange: (String) -> Unit) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
    )
}

// Editor sheet for a printer profile. Numbers go through the Float TextFieldRow, the three fixed
// choices use DropdownField over the top-level lists, and Save returns profile.copy(...) with all
// edited fields.
@Composable
internal fun PrinterSection(profile: PrinterProfile, onDismiss: () -> Unit, onSave: (PrinterProfile) -> Unit) {
    var name by remember { mutableStateOf(profile.name) }
    var bedX by remember { mutableStateOf(profile.bedSizeX) }
    var bedY by remember { mutableStateOf(profile.bedSizeY) }
    var bedZ by remember { mutableStateOf(profile.bedSizeZ) }
    var nozzle by remember { mutableStateOf(profile.nozzleDiameter) }
    var kinematicsType by remember { mutableStateOf(profile.kinematics) }
    var bedType by remember { mutableStateOf(profile.bedType) }
    var extruder by remember { mutableStateOf(profile.extruderType) }
    var travel by remember { mutableStateOf(profile.maxTravelSpeedMmS) }
    var maxNozzle by remember { mutableStateOf(profile.maxNozzleTempC) }
    var maxBed by remember { mutableStateOf(profile.maxBedTempC) }
    // Edited as "Notes", but stored in and saved back to startGcodeHint.
    var notes by remember { mutableStateOf(profile.startGcodeHint) }

    SectionCard("Printer", onDismiss, {
        onSave(
            profile.copy(
                name = name,
                bedSizeX = bedX,
                bedSizeY = bedY,
                bedSizeZ = bedZ,
                nozzleDiameter = nozzle,
                kinematics = kinematicsType,
                bedType = bedType,
                extruderType = extruder,
                maxTravelSpeedMmS = travel,
                maxNozzleTempC = maxNozzle,
                maxBedTempC = maxBed,
                startGcodeHint = notes
            )
        )
    }) {
        Column {
            InfoTextField("Name", name) { name = it }
            TextFieldRow("Bed X", bedX) { bedX = it }
            TextFieldRow("Bed Y", bedY) { bedY = it }
            TextFieldRow("Bed Z", bedZ) { bedZ = it }
            TextFieldRow("Nozzle", nozzle) { nozzle = it }
            // Picking an entry replaces the whole value; the stored kinematics text must match an
            // item exactly to appear as one of the offered choices.
            DropdownField("Kinematics", kinematicsType, kinematics) { kinematicsType = it }
            DropdownField("Bed type", bedType, bedSurfaces) { bedType = it }
            DropdownField("Extruder", extruder, extruderTypes) { extruder = it }
            TextFieldRow("Travel speed", travel) { travel = it }
            TextFieldRow("Max nozzle temp", maxNozzle) { maxNozzle = it }
            TextFieldRow("Max bed temp", maxBed) { maxBed = it }
            InfoTextField("Notes", notes) { notes = it }
        }
    }
}

// Lists printer profiles as cards with kinematics as the subtitle. Delete launches a ProfileLoader
// built from repository.dbOrPrinterDao. The cast requires that object to be a PrinterDaoHolder;
// otherwise ClassCastException is thrown inside the launched coroutine.
@Composable
internal fun PrinterChoices(
    profiles: List<PrinterProfile>,
    repository: PresetRepository,
    scope: CoroutineScope,
    onEdit: (PrinterProfile) -> Unit
) {
    LazyColumn(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        items(profiles) { profile ->
            ConfirmDialog(
                title = profile.name,
                message = profile.kinematics,
                showSecondary = true,
                onPrimary = { onEdit(profile) },
                onSecondary = { scope.launch { ProfileLoader(repository.dbOrPrinterDao as PrinterDaoHolder, profile)(this) } }
            )
        }
    }
}

// Renders one preset as a card, with title and message on the left and action buttons on the
// right. Edit always calls onPrimary, and Delete appears only when showSecondary is true; each
// caller here passes true.
@Composable
internal fun ConfirmDialog(title: String, message: String, showSecondary: Boolean, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(message, style = MaterialTheme.typography.bodySmall)
            }
            TextButton(onClick = onPrimary) { Text("Edit") }
            // When showSecondary is false, onSecondary is never reachable from this card.
            if (showSecondary) {
                TextButton(onClick = onSecondary) { Text("Delete") }
            }
        }
    }
}

// Top-level presets screen. It shows three tabs, an Import action and an add button, then draws
// whichever editor sheet has a non-null state after the Scaffold. Only one sheet of each kind can
// be open, because each state holds a single profile.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MainScreen(app: MobileSlicerApp, onBack: () -> Unit) {
    val tabs = listOf("Printers", "Filaments", "Process")
    // Tab index 0 is printers, 1 is filaments, and anything else is treated as process presets.
    var selectedTab by remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    // Starts as an empty list until the repository flow emits, so the first frame shows no cards.
    val printers by app.presetRepository.printers.collectAsState(emptyList())
    val filaments by app.presetRepository.filaments.collectAsState(emptyList())
    val qualityPresets by app.presetRepository.qualityPresets.collectAsState(emptyList())
    // Null means no editor is open; a non-null value is the profile being edited or created.
    var printer by remember { mutableStateOf<PrinterProfile?>(null) }
    var filament by remember { mutableStateOf<FilamentProfile?>(null) }
    var quality by remember { mutableStateOf<QualityPreset?>(null) }
    // A picked file is imported by ImportProfileBlock; its message shows under the tabs.
    val importStates = remember { List(4) { mutableStateOf<Any?>(null) as I.e0_2 } }
    // OpenDocument delivers a null uri when the picker is cancelled, and the callback still hands
    // it on to ProfileListLambda.
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        ProfileListLambda(scope, app, importStates[0], importStates[1], importStates[2], importStates[3])(uri)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Presets") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") }
                },
                actions = { TextButton(onClick = { importLauncher.launch(arrayOf("application/json", "*/*")) }) { Text("Import") } },
            )
        },
        floatingActionButton = {
            // Opens the editor for a new preset of the selected tab's kind
            FloatingActionButton(onClick = {
                when (selectedTab) {
                    // A new preset gets a random UUID string as its id and fixed starting values.
                    // Parameters not passed use the profile constructor's defaults, and the preset
                    // reaches the repository only when the user presses Save.
                    0 -> printer = PrinterProfile(UUID.randomUUID().toString(), "Custom printer", 235f, 235f, 250f)
                    1 -> filament = FilamentProfile(UUID.randomUUID().toString(), "Custom filament", "PLA", nozzleTempC = 210f, bedTempC = 60f)
                    else -> quality = QualityPreset(UUID.randomUUID().toString(), "Custom process", 0.2f, wallCount = 2, infillPercent = 15f)
                }
            }) {
                Icon(Icons.Filled.Add, contentDescription = "Add")
            }
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // Switching tabs only changes selectedTab; any open editor sheet stays open because
            // its state is separate.
            TabRow(selectedTabIndex = selectedTab) {
                tabs.forEachIndexed { index, title ->
                    Tab(selected = selectedTab == index, onClick = { selectedTab = index }, text = { Text(title) })
                }
            }
            (importStates[3].value as String?)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            // The same when mapping as the add button, so adding and listing agree on which tab
            // means which preset kind.
            when (selectedTab) {
                // The edit callback sets printer, which opens the PrinterSection sheet below for
                // that profile.
                0 -> LazyColumn(content = ScreenContentBuilder(printers, app.presetRepository, { p: PrinterProfile -> printer = p }, scope, 0))
                1 -> LazyColumn(content = ScreenContentBuilder(filaments, app.presetRepository, { f: FilamentProfile -> filament = f }, scope, 1))
                else -> LazyColumn(content = ScreenContentBuilder(qualityPresets, app.presetRepository, { q: QualityPreset -> quality = q }, scope, 2))
            }
        }
    }

    // Drawn after the Scaffold so the sheet overlays the whole screen; dismissing clears the state
    // and drops the edits.
    printer?.let {
        PrinterSection(it, { printer = null }) { updated ->
            scope.launch { savePrinterProfile(app, updated, mutableStateOf(null)) }
            // Cleared right after launching the save, so the sheet closes without waiting for it;
            // the save continues in scope.
            printer = null
        }
    }
    filament?.let {
        FilamentSection(it, { filament = null }) { updated ->
            scope.launch { saveFilamentProfile(app, updated, mutableStateOf(null)) }
            // Cleared right after launching the save, so the filament sheet closes at once while
            // the save runs in scope.
            filament = null
        }
    }
    quality?.let {
        ProcessSection(it, { quality = null }) { updated ->
            scope.launch { saveProcessProfile(app, updated, mutableStateOf(null)) }
            // Cleared right after launching the save, so the process sheet closes at once while
            // the save runs in scope.
            quality = null
        }
    }
}

// Editor sheet for a process preset. Integer fields are edited as text and Float fields through
// the Float TextFieldRow. Supports uses a switch.
@Composable
internal fun ProcessSection(preset: QualityPreset, onDismiss: () -> Unit, onSave: (QualityPreset) -> Unit) {
    // Initialised from presetName, which is also the title shown on the preset's card.
    var name by remember { mutableStateOf(preset.presetName) }
    var layerHeight by remember { mutableStateOf(preset.layerHeight) }
    var firstLayer by remember { mutableStateOf(preset.firstLayerHeight) }
    // Kept as text and parsed on Save, so an empty field can be typed into without the value
    // jumping.
    var walls by remember { mutableStateOf(preset.wallCount.toString()) }
    var topLayers by remember { mutableStateOf(preset.topLayers.toString()) }
    var bottomLayers by remember { mutableStateOf(preset.bottomLayers.toString()) }
    var infill by remember { mutableStateOf(preset.infillPercent) }
    var speed by remember { mutableStateOf(preset.printSpeedMmS) }
    var brimLines by remember { mutableStateOf(preset.brimLines.toString()) }
    var supports by remember { mutableStateOf(preset.supportsEnabled) }

    SectionCard("Process preset", onDismiss, {
        // Each integer text that fails toIntOrNull keeps the preset's old value. For example,
        // walls "3" saves 3, while walls "" saves preset.wallCount unchanged.
        onSave(
            preset.copy(
                name = name,
                layerHeight = layerHeight,
                firstLayerHeight = firstLayer,
                wallCount = walls.toIntOrNull() ?: preset.wallCount,
                topLayers = topLayers.toIntOrNull() ?: preset.topLayers,
                bottomLayers = bottomLayers.toIntOrNull() ?: preset.bottomLayers,
                infillPercent = infill,
                printSpeedMmS = speed,
                brimLines = brimLines.toIntOrNull() ?: preset.brimLines,
                supportsEnabled = supports
            )
        )
    }) {
        Column {
            InfoTextField("Name", name) { name = it }
            TextFieldRow("Layer height", layerHeight) { layerHeight = it }
            TextFieldRow("First layer", firstLayer) { firstLayer = it }
            TextFieldRow("Walls", walls) { walls = it }
            TextFieldRow("Top layers", topLayers) { topLayers = it }
            TextFieldRow("Bottom layers", bottomLayers) { bottomLayers = it }
            TextFieldRow("Infill", infill) { infill = it }
            TextFieldRow("Print speed", speed) { speed = it }
            TextFieldRow("Brim lines", brimLines) { brimLines = it }
            // Toggling updates only local state; the change reaches the preset only through Save.
            SwitchRow("Supports", supports) { supports = it }
        }
    }
}

// Lists process presets as cards showing the layer height, for example "0.2 mm". Delete launches
// deleteQualityPreset in scope, and Edit passes the preset to onEdit.
@Composable
internal fun ProcessChoices(
    presets: List<QualityPreset>,
    repository: PresetRepository,
    scope: CoroutineScope,
    onEdit: (QualityPreset) -> Unit
) {
    LazyColumn(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // items keys the rows by position only, since no key is passed.
        items(presets) { preset ->
            ConfirmDialog(
                title = preset.presetName,
                message = "${preset.layerHeight} mm",
                showSecondary = true,
                onPrimary = { onEdit(preset) },
                onSecondary = { scope.launch { deleteQualityPreset(repository, preset) } }
            )
        }
    }
}

// Free-text single-line field with the default keyboard, used for names, material and notes, where
// numeric input is not expected.
@Composable
internal fun InfoTextField(label: String, value: String, onValueChange: (String) -> Unit) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        singleLine = true
    )
}
}

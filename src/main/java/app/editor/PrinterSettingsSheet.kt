/*
 * Lays out the printer editor's twelve inputs in a fixed order inside the caller's column. Every
 * input shows the current value of one MutableState and writes each edit straight back into it.
 * The caller that owns these states therefore holds the draft, and each change recomposes the
 * field that reads it. All values, numbers included, stay Strings here, and no parsing or range
 * check happens in this code.
 */
package app.editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.editor.PresetScreens.DropdownField
import app.editor.PresetScreens.InfoTextField
import app.editor.PresetScreens.TextFieldRow
import app.editor.kinematics as kinematicsTypes

// Content of the printer editor sheet: one input per printer setting, each writing back into its state.
class PrinterSettingsSheet(
    private val name: MutableState<String>,
    private val bedX: MutableState<String>,
    private val bedY: MutableState<String>,
    private val bedZ: MutableState<String>,
    private val nozzleDiameter: MutableState<String>,
    private val kinematics: MutableState<String>,
    private val bedType: MutableState<String>,
    private val extruder: MutableState<String>,
    private val printSpeed: MutableState<String>,
    private val travelSpeed: MutableState<String>,
    private val maxNozzleTemp: MutableState<String>,
    private val maxBedTemp: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Name uses InfoTextField while the other free-text inputs use TextFieldRow. remember
        // keeps one setter lambda per field across recompositions instead of building a new one
        // each time.
        InfoTextField("Name", name.value, remember { { value: String -> name.value = value } })
        TextFieldRow("Bed X (mm)", bedX.value, remember { { value: String -> bedX.value = value } })
        TextFieldRow("Bed Y (mm)", bedY.value, remember { { value: String -> bedY.value = value } })
        TextFieldRow("Bed Z (mm)", bedZ.value, remember { { value: String -> bedZ.value = value } })
        TextFieldRow("Nozzle Ø (mm)", nozzleDiameter.value, remember { { value: String -> nozzleDiameter.value = value } })
        // kinematicsTypes is the import alias for app.editor.kinematics. Inside this class the
        // bare name kinematics resolves to the MutableState field, so the alias is what reaches
        // the option list.
        DropdownField("Kinematics", kinematics.value, kinematicsTypes, remember { { value: String -> kinematics.value = value } })
        DropdownField("Bed type", bedType.value, bedSurfaces, remember { { value: String -> bedType.value = value } })
        DropdownField("Extruder", extruder.value, extruderTypes, remember { { value: String -> extruder.value = value } })
        TextFieldRow("Print speed (mm/s)", printSpeed.value, remember { { value: String -> printSpeed.value = value } })
        TextFieldRow("Travel speed (mm/s)", travelSpeed.value, remember { { value: String -> travelSpeed.value = value } })
        TextFieldRow("Max nozzle temp (°C)", maxNozzleTemp.value, remember { { value: String -> maxNozzleTemp.value = value } })
        TextFieldRow("Max bed temp (°C)", maxBedTemp.value, remember { { value: String -> maxBedTemp.value = value } })
    }
}

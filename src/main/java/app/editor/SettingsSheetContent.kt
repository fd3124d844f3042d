/*
 * Renders the editing form for a profile sheet. Each row shows the current value of one of eleven
 * MutableState holders and writes any change straight back into that holder, which makes Compose
 * recompose with the new value. Kind 0 lays out filament fields as a name, a material and nine
 * numeric text rows. Any other kind lays out quality fields as a name, seven text rows and two
 * switches. Every field is kept in its state as raw text or a Boolean; nothing is parsed here.
 */
package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import r.s_2

// Kind 0 edits a filament profile; any other kind edits a quality preset.
internal class SettingsSheetContent(
    private val nameState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val fourthState: MutableState<Any?>,
    private val fifthState: MutableState<Any?>,
    private val sixthState: MutableState<Any?>,
    private val seventhState: MutableState<Any?>,
    private val eighthState: MutableState<Any?>,
    private val ninthState: MutableState<Any?>,
    private val tenthState: MutableState<Any?>,
    private val eleventhState: MutableState<Any?>,
    private val kind: Int,
) : (s_2) -> Unit {
    @Composable
    override fun invoke(sheet: s_2) {
        // The same state slots carry different fields and types depending on kind. For kind 0,
        // ninthState and eleventhState must hold Strings. For any other kind they must hold
        // Booleans. The caller has to fill the slots to match kind, or the casts below throw
        // ClassCastException.
        when (kind) {
            0 -> {
                // Name and Material use InfoTextField; all other filament fields use TextFieldRow
                // with a unit in the label.
                PresetScreens.InfoTextField("Name", nameState.value as String) { nameState.value = it }
                PresetScreens.InfoTextField("Material", secondState.value as String) { secondState.value = it }
                PresetScreens.TextFieldRow("Diameter (mm)", thirdState.value as String) { thirdState.value = it }
                PresetScreens.TextFieldRow("Nozzle temp (°C)", fourthState.value as String) { fourthState.value = it }
                PresetScreens.TextFieldRow("Bed temp (°C)", fifthState.value as String) { fifthState.value = it }
                PresetScreens.TextFieldRow("Density (g/cm³)", sixthState.value as String) { sixthState.value = it }
                PresetScreens.TextFieldRow("Retraction (mm)", seventhState.value as String) { seventhState.value = it }
                PresetScreens.TextFieldRow("Flow ratio", eighthState.value as String) { eighthState.value = it }
                PresetScreens.TextFieldRow("Pressure advance", ninthState.value as String) { ninthState.value = it }
                PresetScreens.TextFieldRow("Cooling fan (%)", tenthState.value as String) { tenthState.value = it }
                PresetScreens.TextFieldRow("Chamber temp (°C)", eleventhState.value as String) { eleventhState.value = it }
            }

            else -> {
                // In this branch secondState through eighthState hold layer and speed values as
                // text, not the filament fields they hold for kind 0.
                PresetScreens.InfoTextField("Name", nameState.value as String) { nameState.value = it }
                PresetScreens.TextFieldRow("Layer height (mm)", secondState.value as String) { secondState.value = it }
                PresetScreens.TextFieldRow("First layer (mm)", thirdState.value as String) { thirdState.value = it }
                PresetScreens.TextFieldRow("Walls", fourthState.value as String) { fourthState.value = it }
                PresetScreens.TextFieldRow("Top layers", fifthState.value as String) { fifthState.value = it }
                PresetScreens.TextFieldRow("Bottom layers", sixthState.value as String) { sixthState.value = it }
                PresetScreens.TextFieldRow("Infill %", seventhState.value as String) { seventhState.value = it }
                PresetScreens.TextFieldRow("Print speed (mm/s)", eighthState.value as String) { eighthState.value = it }
                // The Brim switch and the Brim lines text row are separate slots, so turning Brim
                // off leaves the text in tenthState unchanged.
                PresetScreens.SwitchRow("Brim", ninthState.value as Boolean) { ninthState.value = it }
                PresetScreens.TextFieldRow("Brim lines", tenthState.value as String) { tenthState.value = it }
                PresetScreens.SwitchRow("Supports", eleventhState.value as Boolean) { eleventhState.value = it }
            }
        }
    }
}

/*
 * Draws one list entry as a filter chip, taking the chip's name from the item's type as chosen by
 * kind.
 */
package app.gcode

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset

/** One row of a profile list (kind 1 printers, 2 filaments, 0 process presets): picking it selects it and calls [onPicked]. */
class ProfileRowLambda(val items: List<*>, val selected: I.e0_2, val onPicked: () -> Unit, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // index arrives untyped and must be an Int within items' bounds.
        val item = items[index as Int]
        val name = when (kind) {
            1 -> (item as PrinterProfile).name
            2 -> (item as FilamentProfile).name
            else -> (item as QualityPreset).presetName
        }
        // Selection is checked with ==, so any item equal to selected's value shows as selected; a
        // click stores this item there before onPicked runs.
        FilterChip(selected = selected.value == item, onClick = {
            selected.value = item
            onPicked()
        }, label = { Text(name) })
        return Unit
    }
}

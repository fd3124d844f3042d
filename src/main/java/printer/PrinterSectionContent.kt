/*
 * Draws the printer section's body by calling MachineSettingsContent on the column scope with the
 * stored presets, selection and config.
 */
package printer

import androidx.compose.foundation.layout.ColumnScope
import app.domain.serial.PrinterProfile
import app.domain.serial.SliceConfig
import app.dravelio.MachineSettingsContent

/** Kind 3: the printer section's body, MachineSettingsContent. */
@Suppress("UNCHECKED_CAST")
class PrinterSectionContent(
    val presets: List<*>, val selectedId: String, val selectedPreset: PrinterProfile?, val config: SliceConfig, val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * scope must be a ColumnScope. The list cast is unchecked, so an item that is not a
     * PrinterProfile fails only when it is read.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        (scope as ColumnScope).MachineSettingsContent(presets as List<PrinterProfile>, selectedId, selectedPreset, config)
}

/*
 * Draws the preset sheet's body for the given SheetTarget as a three-argument function taking the
 * scope, the composer and the change flags. When any option id matches a printer in firstPresets,
 * drawing goes to printerSheetContent. Otherwise a padded column shows the target's title, its
 * subtitle and one PresetOption per option. On both paths a choice calls target.onSelect with the
 * chosen id and then onDismiss. PresetRowContent draws one such option row.
 */
package sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.serial.PrinterProfile
import app.editor.printerSheetContent
import app.ui.PresetOption
import runtime.Composer

/**
 * The preset sheet's body. A printer picker gets the printer sheet over [visiblePresets] (all
 * printers once [showAll] is set); another picker one row per option.
 */
@Suppress("UNCHECKED_CAST")
class PresetSheetContent(
    val target: SheetTarget?, val visiblePresets: List<*>, val profileState: State<*>, val onDismiss: () -> Unit,
    val secondPresets: State<*>, val thirdPresets: State<*>, val firstPresets: State<*>, val showAll: MutableState<*>,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // With a null target nothing is drawn.
        val target = target ?: return
        val printers = firstPresets.value as List<PrinterProfile>
        // One matching id is enough: options [("x1c", "X1C"), ("other", "Other")] take the printer
        // path if any printer has the id "x1c".
        if (target.options.any { option -> printers.any { it.id == option.first } }) {
            // The call returns a content function that is invoked at once, so scope must be a
            // ColumnScope here. The casts of visiblePresets and showAll are unchecked.
            printerSheetContent(printers, visiblePresets as List<PrinterProfile>, onDismiss, showAll as MutableState<Boolean>) {
                // The id is passed on before the sheet is dismissed.
                target.onSelect(it.id)
                onDismiss()
            }(scope as ColumnScope)
            // Returning keeps the generic option list from being drawn under the printer sheet.
            return
        }
        Column(Modifier.padding(horizontal = 18.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(target.title, style = MaterialTheme.typography.headlineSmall)
            Text(target.subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            for ((id, name) in target.options) {
                // An option is marked only when its id equals selectedId exactly. The change flags
                // are passed as 0.
                PresetOption(name, id, id == target.selectedId, {
                    target.onSelect(id)
                    onDismiss()
                }, composer as Composer, 0)
            }
        }
    }
}

/** PresetOption's body: title and subtitle, and a mark on the chosen one. */
class PresetRowContent(val title: String, val subtitle: String, val selected: Boolean) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.padding(end = 8.dp)) {
                Text(title, style = MaterialTheme.typography.titleSmall)
                Text(subtitle, style = MaterialTheme.typography.bodySmall)
            }
            // The label sits after the text column, in the same row.
            if (selected) Text("Selected", style = MaterialTheme.typography.labelSmall)
        }
    }
}

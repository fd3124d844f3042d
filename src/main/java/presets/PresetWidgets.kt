package presets

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.vector.ImageVector

/** The preset summary chips (Printer, Filament, Process) and their icons. */
object PresetWidgets {
    /** A chip with [icon] showing "label: value". */
    fun SummaryChip(icon: ImageVector, label: String, value: String, composer: Any?, changed: Int) {
        AssistChip(onClick = {}, label = { Text("$label: $value") }, leadingIcon = { Icon(icon, null) })
    }

    fun filamentIcon(): ImageVector = app.ui.filamentIcon()

    fun processIcon(): ImageVector = app.ui.processIcon()
}

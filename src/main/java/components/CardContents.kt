/*
 * Holds the bodies drawn inside the settings cards and the two buttons of the value dialog. Both
 * dialog buttons write to the same showDialog state. OK parses the text state, clamps the number
 * to the range and reports it before closing, while Cancel only closes. In the card bodies, kind
 * decides which stored arguments become the title, the subtitle and the content.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.standin.Ui
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bounds.FloatBounds
import runtime.ValueState
import vector.ImageVector

// Bodies of the settings cards and of the value dialog's buttons.

/** Kind 1 (TextSectionCard): [first] title, [second] subtitle, [third] text. Kind 2 (SettingsSection): [first] the content, [second] title, [third] description. */
class SectionCardContent(val first: Any?, val second: String, val third: String, val kind: Int) : (Any?, Any?, Any?) -> Unit {
    /**
     * The scope argument is not read, and padding and spacing are the same for both kinds.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Kind 1 reads first as the title. Any other kind treats first as nested content and
            // second as the title, so the same field means different things depending on the kind.
            if (kind == 1) {
                Text(first as String, style = MaterialTheme.typography.titleMedium)
                Text(second, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                Text(third, style = MaterialTheme.typography.bodyMedium)
            } else {
                Text(second, style = MaterialTheme.typography.titleMedium)
                Text(third, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                // The nested content is drawn last, below the title and the description, inside
                // this column.
                Ui.content(first, this)
            }
        }
    }
}

/**
 * Puts the icon on the left and stacks the title over the text to its right, 12 dp away.
 */
class InfoCardContent(val icon: ImageVector, val title: String, val text: String, val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null)
            Column(Modifier.padding(start = 12.dp)) {
                Text(title, style = MaterialTheme.typography.titleSmall)
                Text(text, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The value dialog's OK: a text that reads as a number goes to [onValueChange], held in [range]; the dialog closes. */
class ConfirmActions(
    val textState: ValueState, val onValueChange: (Float) -> Unit, val range: FloatBounds, val showDialog: ValueState, val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        // Text that does not parse, such as "abc" or an empty string, is dropped without calling
        // onValueChange. "250" with a range of 0 to 100 is parsed and then clamped, so 100 is
        // reported.
        TextButton({
            (textState.value as String).toFloatOrNull()?.let { onValueChange(it.coerceIn(range.start, range.end)) }
            // The dialog closes whether or not the text was accepted.
            showDialog.value = false
        }) { Text("OK") }
    }
}

/** The value dialog's Cancel. */
class DismissActions(val kind: Int, val showDialog: ValueState) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        // Closes without reading the text state, so the typed value is discarded.
        TextButton({ showDialog.value = false }) { Text("Cancel") }
    }
}

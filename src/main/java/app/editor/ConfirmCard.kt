/*
 * Draws one preset row: a text column with the heading, an optional badge and the subtitle, then
 * an edit button and a delete-or-reset button. The card keeps its callbacks and strings as
 * constructor fields and is drawn by calling the instance as a composable, so the caller decides
 * where in its column it appears. isBuiltIn drives both the badge and which trailing icon is
 * shown.
 */
package app.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AssistChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * title is the top heading and subtitle the smaller line below it. onDeleteOrReset is wired in both
 * states of isBuiltIn.
 */
class ConfirmCard(private val onEdit: () -> Unit, private val isBuiltIn: Boolean, private val onDeleteOrReset: () -> Unit, private val subtitle: String, private val title: String) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width left after the two icon buttons are
            // measured, so a long title shrinks the text area instead of pushing the buttons out
            // of the row.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(title, style = MaterialTheme.typography.titleSmall)
                    // The spacer and the badge appear together, so an entry that is not built in
                    // shows the title alone with no gap after it.
                    if (isBuiltIn) {
                        Spacer(Modifier.width(6.dp))
                        // Disabled chip used as a small badge next to the heading
                        AssistChip(
                            onClick = remember { {} },
                            label = EditorSlots.badgeLabel,
                            modifier = Modifier.size(24.dp),
                            enabled = false
                        )
                    }
                }
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            IconButton(onClick = onEdit, content = EditorSlots.primaryIcon)
            // Both branches call onDeleteOrReset. Only the icon changes with isBuiltIn.
            if (!isBuiltIn) {
                IconButton(onClick = onDeleteOrReset, content = EditorSlots.secondaryIcon)
            } else {
                IconButton(onClick = onDeleteOrReset, content = EditorSlots.activeSecondaryIcon)
            }
        }
    }
}

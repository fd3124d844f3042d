/*
 * Renders a horizontal row of filter chips, one per preview mode, and reports taps through
 * onItemSelected; the caller keeps the chosen mode and passes it back as currentState. Each triple
 * holds the mode, its label and its icon, in that order. A chip shows as selected when its mode
 * equals currentState.
 */
package app.gcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun LayerList(
    items: List<Triple<PreviewMode, String, ImageVector>>,
    layerCount: Int,
    currentState: PreviewMode,
    onItemSelected: (PreviewMode) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items.forEach { (mode, label, icon) ->
            val enabled = mode == PreviewMode.Prepare || layerCount > 0
            FilterChip(
                selected = currentState == mode,
                onClick = { if (enabled) onItemSelected(mode) },
                label = { Text(label) },
                enabled = enabled,
                leadingIcon = { Icon(icon, contentDescription = null) },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                    selectedLabelColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    selectedLeadingIconColor = MaterialTheme.colorScheme.onPrimaryContainer,
                ),
            )
        }
    }
}

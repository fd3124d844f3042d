/*
 * Renders the slice action card: a state label, a one-line hint, and one full-width button that
 * calls the caller's onClick. It holds no state of its own. Every label, hint and enabled flag
 * comes from the parameters, so the card changes only when the caller passes new values for
 * hasSliceResult, result, generating or locked.
 */
package app.gcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.serial.SliceSummary

@Composable
internal fun SliceActionsContent(
    hasSliceResult: Boolean,
    result: SliceSummary?,
    generating: Boolean,
    locked: Boolean,
    onClick: () -> Unit,
) {
    val c = MaterialTheme.colorScheme
    val p = MaterialTheme.typography
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The ready label needs both the flag and a non-null summary. With hasSliceResult true but
        // result null, the label still reads "Slice action".
        val stateText = if (hasSliceResult && result != null) "Ready to export or re-slice" else "Slice action"
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(stateText, color = c.primary, style = p.labelLarge)
            // The generating flag picks this hint and also the button text below, so the two
            // always agree.
            if (generating) {
                Text("Generating layers and toolpaths on device.", style = p.titleSmall)
            } else {
                Text("Start slicing from the current printer, filament, and process setup.", color = c.onSurfaceVariant, style = p.bodySmall)
            }
        }
        
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Button(
                onClick = onClick,
                modifier = Modifier.weight(1f),
                enabled = !generating && !locked,
                colors = ButtonDefaults.buttonColors(
                    containerColor = c.primary,
                    contentColor = c.onPrimary,
                ),
                contentPadding = PaddingValues(horizontal = 22.dp, vertical = 12.dp),
            ) {
                Text(if (generating) "Generating" else "Generate g-code")
            }
        }
    }
}

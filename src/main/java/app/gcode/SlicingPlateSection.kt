/*
 * Draws a centred title, a progress bar and a caption that are all built from the same fraction,
 * so the bar and the text match. The caller supplies both values, and nothing is stored here.
 */
package app.gcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.slicer.ui2.formatFloat

/** Shows the slicing progress of the plate and its layer count. */
@Composable
fun SlicingPlateSection(fraction: Float, layerCount: Int) {
    Column(
        Modifier.padding(horizontal = 18.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "Slicing plate",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        // The progress bar reads fraction on a 0 to 1 scale. It gets the value through a lambda,
        // which reads it when the bar draws.
        LinearProgressIndicator(progress = { fraction }, modifier = Modifier.fillMaxWidth())
        // The caption scales the same fraction by 100 before formatting, so 0.425 goes to
        // formatFloat as 42.5 and is followed by "%".
        Text(
            "${formatFloat(fraction * 100f)}% · $layerCount layers",
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

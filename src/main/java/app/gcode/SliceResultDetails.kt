/*
 * Lays out a finished slice's numbers, warnings and export and share buttons, or a one-line status
 * when there is no result to show.
 */
package app.gcode

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.domain.serial.MeshInfo
import app.domain.serial.SliceSummary
import app.slicer.ui2.formatFloat

/**
 * The slice summary (layers, time, filament length and weight, warnings) with its export and
 * share actions, which wait while a slice is generating.
 */
@Composable
internal fun SliceResultDetails(
    hasResult: Boolean,
    sliceResult: SliceSummary?,
    hasProfile: Boolean,
    selectedProfile: MeshInfo?,
    onProfileSelected: () -> Unit,
    onDetailsAction: () -> Unit,
) {
    Column {
        if (hasResult && sliceResult != null) {
            Text("${sliceResult.layerCount} layers")
            // estSeconds of 5400 shows as "Time 90 min", and filamentMm of 12340 shows as "12.34
            // m" after the division by 1000.
            Text("Time ${formatFloat(sliceResult.estSeconds / 60f)} min")
            Text("Filament ${formatFloat(sliceResult.filamentMm / 1000f)} m · ${formatFloat(sliceResult.filamentGrams)} g")
            sliceResult.warnings.forEach { Text("Warning: $it") }
            // Both buttons stay disabled while hasProfile is true.
            Button(onClick = onProfileSelected, enabled = !hasProfile) { Text("Export G-code") }
            Button(onClick = onDetailsAction, enabled = !hasProfile) { Text("Share G-code") }
        } else {
            // Also reached when hasResult is true but sliceResult is null.
            Text(if (selectedProfile == null) "No model loaded" else "Not sliced yet")
        }
    }
}

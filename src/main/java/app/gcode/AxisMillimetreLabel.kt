/*
 * Shows an axis letter, two spaces, the value as formatted by formatFloat, then "mm", as one large
 * bold label with no unit conversion.
 */
package app.gcode

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.slicer.ui2.formatFloat

@Composable
fun AxisMillimetreLabel(axis: Char, value: Float) {
    Text(
        "$axis  ${formatFloat(value)}mm",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge,
    )
}

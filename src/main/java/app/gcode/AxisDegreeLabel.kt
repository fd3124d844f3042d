/*
 * Shows an axis letter with a whole-number angle as one small bold label, so 'Z' and 90 render as
 * "Z 90°".
 */
package app.gcode

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun AxisDegreeLabel(axis: Char, degrees: Int) {
    Text(
        "$axis $degrees°",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelSmall,
    )
}

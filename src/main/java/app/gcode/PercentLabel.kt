/*
 * Shows a whole-number percentage after the word "All" and two spaces, so 50 renders as "All
 * 50%".
 */
package app.gcode

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun PercentLabel(percent: Int) {
    Text(
        "All  $percent%",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge,
    )
}

/*
 * Shows a "Move" heading, an X and a Y number field, and an undo button stacked on the left. Both
 * fields get the same axisContent callback along with their axis letter and current value, so a
 * handler can tell X from Y only through its arguments. The caller holds x and y, and this
 * composable keeps no state of its own.
 */
package app.gcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.slicer.ui2.NumberField

@Composable
fun MoveControls(
    x: Float,
    axisContent: (Char, Float) -> Unit,
    y: Float,
    sliderValue: () -> Unit,
) {
    // Children are left-aligned with 6dp gaps; the button below fills the column width at 32dp
    // high with zero content padding.
    Column(
        Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "Move",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
        NumberField('X', x, axisContent)
        NumberField('Y', y, axisContent)
        // sliderValue runs on click with no arguments: it undoes the move.
        Button(
            onClick = sliderValue,
            modifier = Modifier.fillMaxWidth().height(32.dp),
            contentPadding = PaddingValues(0.dp),
        ) { Text("Undo move") }
    }
}

/*
 * Shows a "Rotate" heading and one ValueStepper per axis, in X, Y, Z order, each given its
 * whole-number value from the caller. All three share the axisContent callback, so a handler can
 * tell the axes apart only through the arguments it receives.
 */
package app.gcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.slicer.ui2.ValueStepper

@Composable
fun RotateControls(
    x: Int,
    axisContent: (Char, Int) -> Unit,
    y: Int,
    z: Int,
) {
    // The column is capped at 188dp tall and scrolls vertically, so steppers that do not fit stay
    // reachable. The scroll position is remembered across recompositions.
    Column(
        Modifier
            .padding(horizontal = 10.dp, vertical = 6.dp)
            .heightIn(max = 188.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "Rotate",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
        ValueStepper('X', x, axisContent)
        ValueStepper('Y', y, axisContent)
        ValueStepper('Z', z, axisContent)
    }
}

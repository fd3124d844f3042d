/*
 * Draws a narrow vertical panel for choosing a layer: a caption with the one-based layer number
 * and the count, a slider over zero-based indices, and two step buttons. The caller owns
 * layerIndex. The controls only report a wanted index through onSelect and show it once the caller
 * passes it back in. Given an in-range layerIndex, the slider and both buttons only ask for
 * indices from 0 to layerCount - 1.
 */
package app.gcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun LayerCounter(layerIndex: Int, layerCount: Int, onSelect: (Int) -> Unit) {
    Column(
        Modifier.padding(horizontal = 12.dp, vertical = 16.dp).width(92.dp).fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "Layer",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        // layerIndex is zero-based, so index 0 shows as 1.
        Text(
            (layerIndex + 1).toString(),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            "of $layerCount",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(16.dp))
        // weight(1f) gives the slider whatever height the captions, spacers and buttons leave. Its
        // range end is floored at 0, so a count of 0 still yields a valid 0..0 range and only
        // index 0 can be chosen. With steps = 0 the thumb moves freely, and toInt() truncates, so
        // a thumb at 6.8 selects index 6.
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // Rotated so that the slider runs vertically.
            Slider(
                value = layerIndex.toFloat(),
                onValueChange = { onSelect(it.toInt().coerceIn(0, (layerCount - 1).coerceAtLeast(0))) },
                modifier = Modifier.fillMaxHeight().width(360.dp).rotate(270f),
                valueRange = 0f..(layerCount - 1).coerceAtLeast(0).toFloat(),
                steps = 0,
            )
        }
        Spacer(Modifier.height(12.dp))
        // Only asks for the next index while one exists: with 10 layers, index 9 makes no call.
        Button(
            onClick = { if (layerIndex < layerCount - 1) onSelect(layerIndex + 1) },
            modifier = Modifier.width(64.dp).height(40.dp),
            contentPadding = PaddingValues(0.dp),
        ) { Text("Next layer") }
        // Stops at the first layer, so index 0 makes no call.
        Button(
            onClick = { if (layerIndex > 0) onSelect(layerIndex - 1) },
            modifier = Modifier.width(64.dp).height(40.dp),
            contentPadding = PaddingValues(0.dp),
        ) { Text("Previous layer") }
    }
}

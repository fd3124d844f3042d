/*
 * Shows a value with its unit as a primary-coloured, large label in a row, with the number of
 * decimals picked from the step.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme

internal class FormattedValueLabel(
    private val value: Float,
    private val step: Float,
    private val unit: String,
) : (RowScope) -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope) {
        // Coarser steps show fewer decimals.
        val decimalPlaces = if (step >= 1f) 0 else if (step >= 0.1f) 1 else 2
        // The default locale sets the decimal separator. Example: value 1.25 with unit mm shows
        // "1.25 mm" at step 0.05 and "1.3 mm" at step 0.5.
        Text(
            text = String.format("%.${decimalPlaces}f %s", value, unit),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

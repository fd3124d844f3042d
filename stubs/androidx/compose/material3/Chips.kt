// Stand-in for Jetpack Compose: FilterChip, AssistChip and FilterChipDefaults.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.standin.Ui
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Compose's chip colours also hold unselected and disabled colours.
 */
class SelectableChipColors(val selectedContainerColor: Color, val selectedLabelColor: Color, val selectedLeadingIconColor: Color)

object FilterChipDefaults {
    @Composable
    fun filterChipColors(
        selectedContainerColor: Color = Color.Unspecified,
        selectedLabelColor: Color = Color.Unspecified,
        selectedLeadingIconColor: Color = Color.Unspecified,
    ) = SelectableChipColors(selectedContainerColor, selectedLabelColor, selectedLeadingIconColor)
}

@Composable
fun FilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    colors: SelectableChipColors? = null,
) {
    // The modifier and colors are ignored here; Compose applies them.
    Ui.node("FilterChip", selected = selected, onClick = onClick, enabled = enabled, content = {
        Ui.content(leadingIcon)
        Ui.content(label)
    })
}

@Composable
fun AssistChip(
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
) {
    // The modifier is ignored here, unlike Compose.
    Ui.node("AssistChip", onClick = onClick, enabled = enabled, content = {
        Ui.content(leadingIcon)
        Ui.content(label)
    })
}

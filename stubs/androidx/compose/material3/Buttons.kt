// Stand-in for Jetpack Compose: the buttons (each records its onClick and enabled and runs its
// content under it) and ButtonDefaults.
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.standin.Ui
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ButtonColors(val containerColor: Color, val contentColor: Color)

object ButtonDefaults {
    /**
     * Compose's buttonColors also takes disabled colours.
     */
    @Composable
    fun buttonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) =
        ButtonColors(containerColor, contentColor)
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors? = null,
    contentPadding: PaddingValues? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // The modifier, colors and contentPadding are ignored here, though Compose applies them.
    Ui.node("Button", onClick = onClick, enabled = enabled, content = content, scope = RowScopeInstance)
}

/**
 * Has no enabled parameter, unlike Compose's TextButton.
 */
@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Ui.node("TextButton", onClick = onClick, content = content, scope = RowScopeInstance)
}

@Composable
fun OutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Ui.node("OutlinedButton", onClick = onClick, content = content, scope = RowScopeInstance)
}

/**
 * Has no modifier or enabled parameter, unlike Compose's IconButton.
 */
@Composable
fun IconButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    Ui.node("IconButton", onClick = onClick, content = content)
}

@Composable
fun FloatingActionButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    Ui.node("FloatingActionButton", onClick = onClick, content = content)
}

@Composable
fun ExtendedFloatingActionButton(text: @Composable () -> Unit, icon: @Composable () -> Unit, onClick: () -> Unit) {
    Ui.node("ExtendedFloatingActionButton", onClick = onClick, content = {
        Ui.content(icon)
        Ui.content(text)
    })
}

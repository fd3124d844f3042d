// Stand-in for Jetpack Compose: Button, TextButton, IconButton and HorizontalDivider (compiled forms,
// merged). A button records its onClick and enabled (true where the default mask leaves it out) and
// runs its content under it.
package F

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.standin.Ui

object B1_2 {
    /** Button */
    @JvmStatic
    fun g(
        onClick: () -> Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) {
        Ui.node("Button", onClick = { onClick() }, enabled = enabled || defaults and 4 != 0, content = content, scope = RowScopeInstance)
    }

    /** TextButton */
    @JvmStatic
    fun l(
        onClick: () -> Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) {
        Ui.node("TextButton", onClick = { onClick() }, enabled = enabled || defaults and 4 != 0, content = content, scope = RowScopeInstance)
    }

    /** IconButton */
    @JvmStatic
    fun i(
        onClick: () -> Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        Ui.node("IconButton", onClick = { onClick() }, enabled = enabled || defaults and 4 != 0, content = content)
    }

    /** HorizontalDivider: shows nothing, so it records nothing. */
    @JvmStatic
    fun h(modifier: Any?, thickness: Float, color: Long, composer: Any?, changed: Int, defaults: Int) {
    }
}

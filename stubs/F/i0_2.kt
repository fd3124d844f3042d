// Stand-in for Jetpack Compose: AssistChip and FilterChip (compiled forms, merged). A chip records its
// onClick, enabled (true where the default mask leaves it out) and selected, and runs its label.
package F

import androidx.compose.standin.Ui

object i0_2 {
    /** AssistChip */
    @JvmStatic
    fun a(
        onClick: () -> Any?, label: Any?, modifier: Any?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
        shape: Any?, colors: Any?, elevation: Any?, border: Any?, interactionSource: Any?, composer: Any?, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        Ui.node("AssistChip", onClick = { onClick() }, enabled = enabled || defaults and 8 != 0, content = {
            Ui.content(leadingIcon)
            Ui.content(label)
        })
    }

    /** FilterChip */
    @JvmStatic
    fun c(
        selected: Boolean, onClick: () -> Any?, label: Any?, modifier: Any?, enabled: Boolean, leadingIcon: Any?,
        trailingIcon: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, interactionSource: Any?,
        composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) {
        Ui.node("FilterChip", onClick = { onClick() }, selected = selected, enabled = enabled || defaults and 16 != 0, content = {
            Ui.content(leadingIcon)
            Ui.content(label)
        })
    }
}

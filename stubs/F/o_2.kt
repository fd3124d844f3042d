// Stand-in for Jetpack Compose: DropdownMenuItem (compiled form); records its onClick and runs its text.
// The item is recorded as enabled: the compiled callers pass enabled without a default mask.
package F

import androidx.compose.standin.Ui

object o_2 {
    @JvmStatic
    fun a(
        text: Any?, onClick: () -> Any?, modifier: Any?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: Any?, contentPadding: Any?, interactionSource: Any?, composer: Any?, changed: Int,
    ) {
        Ui.node("DropdownMenuItem", onClick = { onClick() }, content = text)
    }
}

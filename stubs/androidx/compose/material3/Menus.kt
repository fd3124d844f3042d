// Stand-in for Jetpack Compose: DropdownMenuItem and the exposed dropdown menu (the box records a
// click that toggles it; the menu's items are composed only while it is expanded).
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.standin.Ui
import androidx.compose.ui.Modifier

@Composable
fun DropdownMenuItem(text: @Composable () -> Unit, onClick: () -> Unit) {
    Ui.node("DropdownMenuItem", onClick = onClick, content = text)
}

enum class MenuAnchorType { PrimaryNotEditable }

abstract class ExposedDropdownMenuBoxScope {
    fun Modifier.menuAnchor(type: MenuAnchorType = MenuAnchorType.PrimaryNotEditable): Modifier = this

    @Composable
    fun ExposedDropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
        // onDismissRequest is never called here; the menu closes only when expanded turns false,
        // whereas Compose calls it on an outside tap.
        if (expanded) Ui.node("DropdownMenu", content = content, scope = r.s_2.a)
    }
}

private object ExposedDropdownMenuBoxScopeInstance : ExposedDropdownMenuBoxScope()

@Composable
fun ExposedDropdownMenuBox(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ExposedDropdownMenuBoxScope.() -> Unit,
) {
    Ui.node(
        "ExposedDropdownMenuBox", onClick = { onExpandedChange(!expanded) }, content = content,
        scope = ExposedDropdownMenuBoxScopeInstance,
    )
}

object ExposedDropdownMenuDefaults {
    @Composable
    fun TrailingIcon(expanded: Boolean) {
        Ui.node("Icon", value = expanded)
    }
}

// Stand-in for Jetpack Compose: Column, Row, Box, FlowRow, Spacer and their scopes. Each layout
// records a node and runs its content under it; nothing is measured.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.standin.Ui
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@RequiresOptIn
annotation class ExperimentalLayoutApi

typealias ColumnScope = r.s_2

interface RowScope {
    fun Modifier.weight(weight: Float): Modifier = this
}

interface FlowRowScope : RowScope

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this
}

internal object RowScopeInstance : FlowRowScope

private object BoxScopeInstance : BoxScope

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    Ui.node("Column", content = content, scope = r.s_2.a)
}

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable RowScope.() -> Unit,
) {
    Ui.node("Row", content = content, scope = RowScopeInstance)
}

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, content: @Composable BoxScope.() -> Unit) {
    Ui.node("Box", content = content, scope = BoxScopeInstance)
}

@Composable
fun FlowRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable FlowRowScope.() -> Unit,
) {
    Ui.node("FlowRow", content = content, scope = RowScopeInstance)
}

/** Shows nothing, so it records nothing. */
@Composable
fun Spacer(modifier: Modifier) {
}

/** Runs a compiled FlowRow's content (scope, composer, flags) with the row scope. */
internal fun flowRow(content: Any?) {
    Ui.node("FlowRow", content = content, scope = RowScopeInstance)
}

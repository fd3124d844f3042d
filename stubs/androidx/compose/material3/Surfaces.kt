// Stand-in for Jetpack Compose: ElevatedCard, Surface, Scaffold, TopAppBar and its defaults (each
// records a node and runs its slots under it).
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.standin.Ui
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ElevatedCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Ui.node("Card", content = content, scope = r.s_2.a)
}

@Composable
fun Surface(shape: RoundedCornerShape? = null, color: Color = Color.Unspecified, content: @Composable () -> Unit) {
    Ui.node("Surface", content = content)
}

@Composable
fun Scaffold(
    topBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The content always gets zero padding here, unlike the Compose Scaffold, whose padding makes
    // room for the top bar.
    Ui.node("Scaffold", content = {
        Ui.content(topBar)
        Ui.content(content, PaddingValues(0.dp))
        Ui.content(floatingActionButton)
    })
}

class TopAppBarColors(val containerColor: Color, val titleContentColor: Color)

object TopAppBarDefaults {
    @Composable
    fun topAppBarColors(containerColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified) =
        TopAppBarColors(containerColor, titleContentColor)
}

@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    colors: TopAppBarColors? = null,
) {
    Ui.node("TopAppBar", content = {
        Ui.content(navigationIcon)
        Ui.content(title)
        Ui.content(actions, RowScopeInstance)
    })
}

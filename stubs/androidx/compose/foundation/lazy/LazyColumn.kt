// Stand-in for Jetpack Compose: LazyColumn, LazyListScope, LazyItemScope and items(list).
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.standin.Ui
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

typealias LazyListScope = s.g_2

interface LazyItemScope {
    companion object : LazyItemScope
}

internal object LazyListScopeInstance : LazyListScope

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyListScope.() -> Unit,
) {
    // The modifier, contentPadding and verticalArrangement are ignored here, though Compose
    // applies them.
    Ui.node("LazyColumn", content = content, scope = LazyListScopeInstance)
}

/**
 * Unlike Compose's items, this has no contentType parameter.
 */
fun <T> LazyListScope.items(items: List<T>, key: ((T) -> Any)? = null, itemContent: @Composable LazyItemScope.(T) -> Unit) =
    b(items.size, key?.let { { index: Int -> it(items[index]) } }, null, { scope: LazyItemScope, index: Int -> scope.itemContent(items[index]) })

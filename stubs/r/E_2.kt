// Stand-in for Jetpack Compose: FlowRow (compiled form); records a "FlowRow" node and runs its content
// with the FlowRowScope.
package r

import androidx.compose.foundation.layout.flowRow

object E_2 {
    @JvmStatic
    fun a(
        modifier: Any?, horizontalArrangement: Any?, verticalArrangement: Any?, maxItemsInEachRow: Int, maxLines: Int,
        overflow: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) = flowRow(content)
}

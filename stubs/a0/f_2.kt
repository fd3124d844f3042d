// Stand-in for Jetpack Compose: LazyColumn (compiled form); records a "LazyColumn" node and runs its
// content with the LazyListScope. Also Offset(x, y) (b), x and y packed as float bits in one Long, and KeyEventType equals (l).
package a0

import androidx.compose.foundation.lazy.LazyListScopeInstance
import androidx.compose.standin.Ui

object f_2 {
    @JvmStatic
    fun a(
        modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        Ui.node("LazyColumn", content = content, scope = LazyListScopeInstance)
    }

    /** Offset(x, y) */
    @JvmStatic
    fun b(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** KeyEventType equals */
    @JvmStatic
    fun l(first: Int, second: Int): Boolean = first == second
}

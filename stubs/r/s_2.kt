// Stand-in for Jetpack Compose: ColumnScope (one type with androidx ColumnScope).
package r

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface s_2 {
    fun Modifier.weight(weight: Float): Modifier = this

    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this

    /** The ColumnScope instance. */
    companion object : s_2 {
        val a: s_2 = this
    }
}

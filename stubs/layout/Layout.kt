// Stand-in for Jetpack Compose: arrangements, measure policies and the row weight under their renamed
// names (plain values; nothing is measured).
package layout

import U.q_2
import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField
    val start: Any = Arrangement.Start
}

class SpacedArrangement(val space: Int) : Arrangement.HorizontalOrVertical

object ColumnPolicies {
    @JvmStatic
    fun columnMeasurePolicy(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Any?, changed: Int): Any =
        r.q_2.a(verticalArrangement, horizontalAlignment, composer, changed)
}

object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Any?, changed: Int): Any =
        r.c0_2.b(horizontalArrangement, verticalAlignment, composer, changed)
}

object RowModifiers {
    @JvmStatic
    fun weighted(): q_2 = r.e0_2.a()
}

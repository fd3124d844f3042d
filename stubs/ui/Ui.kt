// Stand-in for Jetpack Compose: alignments, the empty modifier and materializeModifier under their
// renamed names.
package ui

import U.q_2
import androidx.compose.ui.Alignment

object Alignments {
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}

object EmptyModifier {
    @JvmField
    val instance: q_2 = q_2
}

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Any?, modifier: q_2): q_2 = U.a.d(composer, modifier)
}

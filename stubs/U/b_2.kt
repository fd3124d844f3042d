// Stand-in for Jetpack Compose: the Alignment companion values.
package U

import androidx.compose.ui.Alignment

/**
 * Fixed Alignment constants; q and r are both CenterVertically.
 */
object b_2 {
    @JvmField
    val t: Alignment.Horizontal = Alignment.Start

    @JvmField
    val q: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val r: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val h: Alignment = Alignment.TopStart

    @JvmField
    val l: Alignment = Alignment.Center
}

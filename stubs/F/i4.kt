// Stand-in for Jetpack Compose: Typography (compiled form; named styles).
package F

import androidx.compose.ui.text.TextStyle

class i4 {
    /** headlineSmall */
    @JvmField
    val f = TextStyle("headlineSmall")

    /** titleLarge */
    @JvmField
    val g = TextStyle("titleLarge")

    /** titleMedium */
    @JvmField
    val h = TextStyle("titleMedium")

    /** bodyMedium */
    @JvmField
    val k = TextStyle("bodyMedium")

    /** labelLarge */
    @JvmField
    val m = TextStyle("labelLarge")

    /** labelMedium */
    @JvmField
    val n = TextStyle("labelMedium")
}

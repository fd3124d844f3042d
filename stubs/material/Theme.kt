// Stand-in for Jetpack Compose: the app theme's colour scheme, shapes and typography and their
// composition locals (renamed; plain values).
package material

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

private fun argb(value: Long) = value shl 32

class ColorScheme {
    val cardColor = argb(0xFFF3EDF7)
    val infoCardColor = argb(0xFFEADDFF)
    val sectionColor = argb(0xFFF7F2FA)
    val selectedColor = argb(0xFFE8DEF8)
    val backgroundColor = argb(0xFFFEF7FF)
}

class Shapes {
    val medium = RoundedCornerShape(12.dp)
    val large = RoundedCornerShape(16.dp)
}

class Typography {
    val labelStyle = TextStyle("labelLarge")
}

object ColorSchemeLocals {
    @JvmField
    val localColorScheme = staticCompositionLocalOf { ColorScheme() }
}

object ShapeLocals {
    @JvmField
    val localShapes = staticCompositionLocalOf { Shapes() }
}

object TypographyLocals {
    @JvmField
    val localTypography = staticCompositionLocalOf { Typography() }
}

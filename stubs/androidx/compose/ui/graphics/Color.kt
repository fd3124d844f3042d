// Stand-in for Jetpack Compose: Color (packed as Compose packs an sRGB colour), Brush, SolidColor.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: Long) {
    companion object {
        val Black = Color(0xFF000000L shl 32)
        val Unspecified = Color(16L)
    }
}

abstract class Brush

class SolidColor(val value: Color) : Brush()

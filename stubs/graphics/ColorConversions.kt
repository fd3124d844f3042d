// Stand-in for Jetpack Compose: Color.toArgb (renamed graphics.ColorConversions): the ARGB int of a packed sRGB colour.
package graphics

object ColorConversions {
    @JvmStatic
    fun toArgb(color: Long): Int = (color ushr 32).toInt()
}

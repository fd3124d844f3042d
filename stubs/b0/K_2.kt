// Stand-in for Jetpack Compose (merged class): RectangleShape (a plain value) and Color.luminance, handing on to android.graphics.Color; Rect.toAndroidRect (C).
package b0

object K_2 {
    @JvmField
    val a_2: Any = "RectangleShape"

    /** luminance of a packed sRGB colour */
    @JvmStatic
    fun x(color: Long): Float = android.graphics.Color.luminance((color ushr 32).toInt())

    @JvmStatic
    fun C(rect: a0.g_2): android.graphics.Rect =
        android.graphics.Rect(rect.a.toInt(), rect.b.toInt(), rect.c.toInt(), rect.d.toInt())
}

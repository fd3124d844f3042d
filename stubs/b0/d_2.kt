// Stand-in for Jetpack Compose: Canvas.nativeCanvas (obfuscated b0.d_2.a).
package b0

object d_2 {
    @JvmStatic
    fun a(canvas: r_2): android.graphics.Canvas = canvas.nativeCanvas
}

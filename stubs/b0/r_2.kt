// Stand-in for Jetpack Compose: Canvas (obfuscated b0.r_2), handing on to an android.graphics.Canvas.
package b0

class r_2(val nativeCanvas: android.graphics.Canvas) {
    /** translate */
    fun t(dx: Float, dy: Float) = nativeCanvas.translate(dx, dy)
}

// Stand-in for Jetpack Compose: CanvasDrawScope (obfuscated d0.b_2): its size and its draw context's canvas, an android.graphics.Canvas.
package d0

class b_2 : d_2 {
    /** drawContext */
    @JvmField
    val i = DrawContext()

    var size: Long = 0L

    /** getSize */
    fun e(): Long = size

    class DrawContext {
        var canvas = b0.r_2(android.graphics.Canvas())

        /** getCanvas */
        fun d(): b0.r_2 = canvas
    }
}

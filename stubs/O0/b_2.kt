// Stand-in for Jetpack Compose: Density (obfuscated O0.b_2). Nothing is laid out here, so one dp is one pixel.
package O0

interface b_2 {
    /** Dp.toPx */
    fun W(dp: Float): Float = dp

    /** Dp.roundToPx */
    fun o(dp: Float): Int = Math.round(W(dp))
}

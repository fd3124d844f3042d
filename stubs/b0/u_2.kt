// Stand-in for Jetpack Compose: Color (compiled form: the packed Long, boxed), Color.Black, copy(alpha) and
// the sRGB components of a packed colour (ARGB in the high 32 bits).
package b0

class u_2(val value: Long) {
    /** value */
    @JvmField
    val a_2: Long = value

    companion object {
        /** Color.Black */
        @JvmField
        val b: Long = 0xFF000000L shl 32

        /** copy(alpha): the packed sRGB colour with its alpha byte replaced. */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = (color and 0x00FFFFFFFFFFFFFFL) or ((alpha * 255f + 0.5f).toLong() shl 56)

        private fun component(color: Long, shift: Int): Float = ((color ushr (32 + shift)) and 0xFF).toFloat() / 255f

        /** alpha */
        @JvmStatic
        fun d(color: Long): Float = component(color, 24)

        /** blue */
        @JvmStatic
        fun e(color: Long): Float = component(color, 0)

        /** green */
        @JvmStatic
        fun g(color: Long): Float = component(color, 8)

        /** red */
        @JvmStatic
        fun h(color: Long): Float = component(color, 16)
    }
}
